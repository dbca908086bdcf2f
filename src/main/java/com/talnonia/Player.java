/*
 * Represents one pawn of a Ludo side: its home coordinates, its current step along a path, its
 * image and its place in the owning Parent. A touch on the image runs playerTouchWork, which reads
 * the shared ScreenGamePlayLudo.DICE value. An active pawn moves on if the move fits the path, and
 * an inactive pawn is brought out only on a six. Both branches reset sibling pawns, disable touch
 * on every Parent and pass the movement to Parent.moveParticular, using the points list picked by
 * parent.type.
 */
package com.talnonia;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.common.MyGdxGame;
import com.pelvalix.ScreenGamePlayLudo;

public class Player {

	public Image img;
	public Group group;
	/**
	 * defx and defy keep the home position; x and y start equal to them.
	 */
	public float x, y, defx, defy;
	public int i, j;
	/**
	 * A step of -1, set in the constructor, marks a pawn that is not yet on the path.
	 */
	public int step;
	public int index;
	public Parent parent;
	public boolean isFinished;
	public boolean isActive;
  public boolean isSizeScaleOnMore;

	public Player(float x2, float y2, int i, Parent p) {
		defx = x2;
		defy = y2;
		index = i;
		parent = p;
		x = defx;
		y = defy;
		step = -1;
	  }

	public void addMyListener() {
		img.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				// Only the first pointer triggers a move, so a second finger cannot start another
				// one.
				if (pointer == 0) {
					System.out.println(isActive + " touch on " + step
							+ "  parent " + parent.type + " child  " + index
							+ " dice " + ScreenGamePlayLudo.DICE);
					playerTouchWork();
				}
				// Returning false leaves the touch unclaimed, so this listener gets no later
				// touchUp or drag events.
				return false;
			}
		});
	}

	public void playerTouchWork() {

		System.out.println(" inside player touch work "
				+ ScreenGamePlayLudo.alplayer1Points.size()
				+ " "
				+ ScreenGamePlayLudo.alplayer2Points.size()
				+ " "
				+ ScreenGamePlayLudo.alplayer3Points.size()
				+ "  "
				+ ScreenGamePlayLudo.alplayer4Points.size());

		// For example, step 10 with DICE 4 gives 14, which must be below the size of
		// alplayer1Points.
		if (this.isActive
				&& (step + ScreenGamePlayLudo.DICE) < ScreenGamePlayLudo.alplayer1Points.size()) {

			for (int k = 0; k < this.parent.child.length; k++) {

				if (this.parent.child[k].isFinished)
					continue;
				this.parent.child[k].img.clearActions();
				
				if(!parent.child[k].isSizeScaleOnMore)
				this.parent.child[k].img.setScale(1);
				else
				this.parent.child[k].img.setScale(0.75f);

			}
			// Removing and re-adding the image puts it last in the group, so it is drawn above the
			// other pawns.
			img.remove();
			group.addActor(img);
			System.out.println(index + " child is already  activated ");
			for (int i = 0; i < ScreenGamePlayLudo.parentObj.length; i++) {

				ScreenGamePlayLudo.parentObj[i].touch(Touchable.disabled);
			}
			this.parent.checkmorethanoneRunningTime(this, 0);
			if (!MyGdxGame.isSoundPause)
				MyGdxGame.soundPawnTouch.play();

			// After a short pulse the move runs with DICE - 1 as its last argument, while bringing
			// a pawn out passes 0.
			img.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f, 0.05f),
					Actions.scaleTo(1f, 1f,0.05f),Actions.run(new Runnable() {

				@Override
				public void run() {
					parent.moveParticular(Player.this,
							parent.type == 0 ? ScreenGamePlayLudo.alplayer1Points
									: parent.type == 1 ? ScreenGamePlayLudo.alplayer2Points
											: parent.type == 2 ? ScreenGamePlayLudo.alplayer3Points
													: ScreenGamePlayLudo.alplayer4Points, ScreenGamePlayLudo.DICE - 1);

				}
			})));

		} else if (!(isActive) && ScreenGamePlayLudo.DICE == 6) {


			for (int k = 0; k < this.parent.child.length; k++) {

				if (this.parent.child[k].isFinished)
					continue;
				// Only siblings with running actions are reset here, while the active branch
				// resets every unfinished sibling.
				if(this.parent.child[k].img.getActions().size>0){
				this.parent.child[k].img.clearActions();
				if(!parent.child[k].isSizeScaleOnMore)
				this.parent.child[k].img.setScale(1);
				else
				this.parent.child[k].img.setScale(0.75f);
				}
			}

			img.remove();
			group.addActor(img);

			for (int i = 0; i < ScreenGamePlayLudo.parentObj.length; i++) {

				ScreenGamePlayLudo.parentObj[i].touch(Touchable.disabled);
			}
			this.parent.checkmorethanoneRunningTime(this, 1);
			if (!MyGdxGame.isSoundPause)
				MyGdxGame.soundPawnTouch.play();

			System.out.println(" activating child " + index);

			// The pawn is marked active and counted before moveParticular is called.
			this.isActive = true;
			parent.CHILD_ACTIVE_NOW += 1;
			parent.moveParticular(Player.this,
					parent.type == 0 ? ScreenGamePlayLudo.alplayer1Points
							: parent.type == 1 ? ScreenGamePlayLudo.alplayer2Points
									: parent.type == 2 ? ScreenGamePlayLudo.alplayer3Points
											: ScreenGamePlayLudo.alplayer4Points, 0);


		}

	}

	@Override
	public String toString() {
		return "index " + index + "  parent " + parent.type + " pos ["
				+ i + "," + j + "] step " + step;
	}

}
