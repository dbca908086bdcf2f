/*
 * Static helpers that build scene2d actors (labels, images, a label inside a container, fonts and
 * particle actors), set their position, size, centred origin, visibility and touch handling, and
 * return them. Textures come from an AssetManager, either the one passed in or the game's shared
 * manager, and get linear filtering before use. Each label, image and particle helper adds the
 * actor to the given group before returning it, so callers need no separate addActor call. Adding
 * the result to another group moves it, because scene2d reparents an actor when it is added
 * elsewhere.
 */
package com.talnonia;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.common.MyGdxGame;
import com.pelvalix.LoadingScreen;

public class GetActors {


    /**
     * Looks the texture up by its file name in the given manager, which must already have loaded
     * it or AssetManager.get throws. The filter is set on the shared instance the manager holds,
     * so every actor using that texture gets linear minification and magnification. This smooths
     * images drawn at a size other than the source.
     */
    public static Texture getAssetTexture(String strName, AssetManager asset) {
        Texture temptexture = asset.get(strName, Texture.class);
        temptexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        return temptexture;
    }

    /**
     * Same as the two-argument form but reads from the game's global manager, so it works only
     * after that manager has loaded the file.
     */
    public static Texture getAssetTexture(String strName) {
        Texture temptexture = MyGdxGame.gameObj.manager.get(strName, Texture.class);
        temptexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        return temptexture;
    }

    /**
     * Builds a label with a fresh style from the font and colour. Wrapping and alignment work
     * within the box set by sizex and sizey, and align takes Align bit flags.
     */
    public static Label getLabel(Group place, String strText, BitmapFont bmp, Color color, float x, float y, float sizex, float sizey, boolean isVisible,
            Touchable touch, boolean iswrap, int align) {
        Label label = new Label(strText, new Label.LabelStyle(bmp, color));
        label.setPosition(x, y);
        label.setSize(sizex, sizey);
        // The origin is computed after setSize so it lands on the box centre; for example, a 200
        // by 50 label gets origin (100, 25).
        label.setOrigin(label.getWidth() / 2, label.getHeight() / 2);
        label.setVisible(isVisible);
        label.setTouchable(touch);
        label.setWrap(iswrap);
        label.setAlignment(align);
        place.addActor(label);

        return label;
    }

    /**
     * Square variant that uses size for both width and height and leaves wrapping at the Label
     * default of off.
     */
    public static Label getLabel(Group group, String strName, BitmapFont bmp, Color color, float x, float y, float size, int align, boolean isVisible, Touchable touch) {
        Label label = new Label(strName, new Label.LabelStyle(bmp, color));
        label.setPosition(x, y);
        label.setSize(size, size);
        label.setOrigin(label.getWidth() / 2, label.getHeight() / 2);
        label.setVisible(isVisible);
        label.setTouchable(touch);
        label.setAlignment(align);
        group.addActor(label);
        return label;
    }

    /**
     * Square variant that also sets wrapping. With wrap on, text breaks at the label width, so
     * size also bounds the line length.
     */
    public static Label getLabel(Group group, String strName, BitmapFont bmp, Color color, float x, float y, float size, boolean isVisible, Touchable touch,
            boolean iswrap, int align) {
        Label label = new Label(strName, new Label.LabelStyle(bmp, color));
        label.setPosition(x, y);
        label.setSize(size, size);
        label.setOrigin(label.getWidth() / 2, label.getHeight() / 2);
        label.setVisible(isVisible);
        label.setTouchable(touch);
        label.setWrap(iswrap);
        label.setAlignment(align);
        group.addActor(label);
        return label;
    }

    /**
     * Size sets the drawn bounds, and scale then multiplies them about the centre origin. For
     * example, size 100 by 100 with scale 0.5 draws 50 by 50 around the same midpoint.
     */
    public static Image getImage(Group group, String strName, float x, float y, float sizex, float sizey, float scalex, float scaley, boolean isvisible,
            Touchable touch, AssetManager asset) {
        Image image = new Image(getAssetTexture(strName, asset));
        image.setPosition(x, y);
        image.setSize(sizex, sizey);
        image.setOrigin(image.getWidth() / 2, image.getHeight() / 2);
        image.setScale(scalex, scaley);
        image.setVisible(isvisible);
        image.setTouchable(touch);
        group.addActor(image);

        return image;
    }

    /**
     * Also names the actor so Group.findActor can locate it, and stores obj as the user object.
     * The int is boxed to an Integer, so readers must cast getUserObject to Integer.
     */
    public static Image getImage(Group group, String strName, float x, float y, float sizex, float sizey, float scalex, float scaley, boolean isvisible,
            Touchable touch, AssetManager asset, String nametxt, int obj) {
        Image image = new Image(getAssetTexture(strName, asset));
        image.setPosition(x, y);
        image.setSize(sizex, sizey);
        image.setOrigin(image.getWidth() / 2, image.getHeight() / 2);
        image.setScale(scalex, scaley);
        image.setVisible(isvisible);
        image.setTouchable(touch);
        image.setName(nametxt);
        image.setUserObject(obj);
        group.addActor(image);

        return image;
    }

    /**
     * Same as the first image helper, but takes the texture from the game's global manager instead
     * of a passed one.
     */
    public static Image getImage(Group group, String strName, float x, float y, float sizex, float sizey, float scalex, float scaley, boolean isvisible,
            Touchable touch) {
        Image image = new Image(getAssetTexture(strName));
        image.setPosition(x, y);
        image.setSize(sizex, sizey);
        image.setOrigin(image.getWidth() / 2, image.getHeight() / 2);
        image.setScale(scalex, scaley);
        image.setVisible(isvisible);
        image.setTouchable(touch);
        group.addActor(image);

        return image;
    }

    /**
     * Uniform-scale variant: one factor applies to both axes, and the name is set for later
     * lookup.
     */
    public static Image getImage(Group group, String strName, float x, float y, float sizex, float sizey, float scale, boolean isvisible, Touchable touch,
            String nametxt, AssetManager asset) {
        Image image = new Image(getAssetTexture(strName, asset));
        image.setPosition(x, y);
        image.setSize(sizex, sizey);
        image.setOrigin(image.getWidth() / 2, image.getHeight() / 2);
        image.setScale(scale);
        image.setVisible(isvisible);
        image.setTouchable(touch);
        image.setName(nametxt);
        group.addActor(image);

        return image;
    }

    /**
     * Tints the image through the actor colour, which multiplies the texture colours when drawn,
     * so white leaves them unchanged.
     */
    public static Image getImage(Group group, String strName, Color color, float x, float y, float sizex, float sizey, float scale, boolean isvisible,
            Touchable touch, AssetManager asset, String nametxt) {
        Image image = new Image(getAssetTexture(strName, asset));
        image.setPosition(x, y);
        image.setSize(sizex, sizey);
        image.setOrigin(image.getWidth() / 2, image.getHeight() / 2);
        image.setScale(scale);
        image.setVisible(isvisible);
        image.setTouchable(touch);
        image.setColor(color);
        image.setName(nametxt);

        group.addActor(image);
        return image;
    }

    /**
     * Does the same as the previous tinted helper; only the order of nametxt and asset differs,
     * which lets both overloads exist side by side.
     */
    public static Image getImage(Group group, String strName, Color color, float x, float y, float sizex, float sizey, float scale, boolean isvisible,
            Touchable touch, String nametxt, AssetManager asset) {
        Image image = new Image(getAssetTexture(strName, asset));
        image.setPosition(x, y);
        image.setSize(sizex, sizey);
        image.setOrigin(image.getWidth() / 2, image.getHeight() / 2);
        image.setScale(scale);
        image.setVisible(isvisible);
        image.setTouchable(touch);
        image.setColor(color);
        image.setName(nametxt);

        group.addActor(image);
        return image;
    }

    /**
     * The container, not the label, carries position, size, origin, visibility and touch state, so
     * callers move or scale the returned container as one unit.
     */
    public static Container<Label> getLabelWithContainer(Group group, String strName, BitmapFont bmp, Color color, float x, float y, float size,
            boolean isVisible, Touchable touch, boolean iswrap, int align, String nametxt) {
        Label label = new Label(strName, new Label.LabelStyle(bmp, color));
        Container<Label> cont = new Container<Label>(label);
        // Transform must be on for the container's scale and rotation to apply to the label it
        // draws; without it, those values would not change rendering.
        cont.setTransform(true);
        cont.setPosition(x, y);
        cont.setSize(size, size);
        cont.setOrigin(cont.getWidth() / 2, cont.getHeight() / 2);
        cont.setVisible(isVisible);
        cont.setTouchable(touch);
        label.setWrap(iswrap);
        label.setAlignment(align);
        // The name goes on the inner label, so a findActor lookup by this name returns the label,
        // not the returned container.
        label.setName(nametxt);
        group.addActor(cont);
        return cont;
    }

    /**
     * Passes a texture from the given manager, a byte argument of 0 and scalex as the scale to the
     * MySnakeImg constructor.
     */
    public static MySnakeImg getMySnakeImage(Group group, String strName, float x, float y, float sizex, float sizey, float scalex, float scaley,
            boolean isvisible, Touchable touch, AssetManager asset) {
        return new MySnakeImg(group, getAssetTexture(strName, asset), (byte) 0, x, y, sizex, sizey, scalex, isvisible, touch);
    }

    /**
     * Loads a new font from an internal file on each call, outside any AssetManager, so the caller
     * owns it and must dispose it. The scale multiplies glyph sizes, so 0.5 draws text at half the
     * file's size. Linear filtering keeps the scaled glyphs smooth.
     */
    public static BitmapFont getFont(String strName, float scale) {
        BitmapFont font = new BitmapFont(Gdx.files.internal(strName));
        font.getData().setScale(scale, scale);
        font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        return font;
    }

    /**
     * The effect file path is the package prefix joined directly to the name, and images resolve
     * from that same prefix. The constructor flag that getMyParticle exposes as efcontinuous is
     * fixed to false here.
     */
    public static MyParticle getStartParticle(String _strName, Group groupAllUI, float xPos, float yPos, float scale) {
        MyParticle particle = new MyParticle(false);
        particle.load(Gdx.files.internal(LoadingScreen.strPkg + _strName), Gdx.files.internal(LoadingScreen.strPkg));
        particle.setPosition(xPos, yPos);
        particle.scaleEffect(scale);
        particle.start();
        groupAllUI.addActor(particle);
        return particle;
    }

    /**
     * Takes full internal paths and the constructor flag from the caller. The color string is
     * resolved as an internal file and passed as the second load argument.
     */
    public static MyParticle getMyParticle(Group groupAllUI, String _strfilename, String color, float xPos, float yPos, float scale, boolean efcontinuous) {
        MyParticle particle = new MyParticle(efcontinuous);
        particle.load(Gdx.files.internal(_strfilename), Gdx.files.internal(color));
        particle.setPosition(xPos, yPos);
        particle.scaleEffect(scale);
        particle.start();
        groupAllUI.addActor(particle);
        return particle;
    }
}
