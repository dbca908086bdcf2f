/*
 * Keeps one Ludo player's four tokens and drives their moves on the board. The constructor lays
 * the tokens out in one of four home corners. moveParticular then animates a token one path cell
 * per recursive call, and at the end of the move calls cutTheEnemy, which sends a token of another
 * player back along its own path through startReverse. After each move the code handles finishing
 * (sound, bouncing, and a crown and rank once all four tokens are home), restacks tokens that
 * share a cell through checkmorethanone, and settles the turn through changeTurn. State is shared
 * through static fields of the game screen such as parentObj, block, startx, starty and
 * finishcounter.
 */
package com.talnonia;

import static com.badlogic.gdx.scenes.scene2d.Touchable.disabled;
import static com.badlogic.gdx.scenes.scene2d.Touchable.enabled;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.forever;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;
import static com.common.MyGdxGame.TOTAL;
import static com.common.MyGdxGame.fontmain;
import static com.common.MyGdxGame.height;
import static com.common.MyGdxGame.isSoundPause;
import static com.common.MyGdxGame.soundCut;
import static com.common.MyGdxGame.soundFinal;
import static com.common.MyGdxGame.width;
import static com.talnonia.GetActors.getImage;
import static com.talnonia.GetActors.getLabel;
import static com.pelvalix.LoadingScreen.strPkg;
import static com.pelvalix.ScreenGamePlayLudo.DICE;
import static com.pelvalix.ScreenGamePlayLudo.TURN;
import static com.pelvalix.ScreenGamePlayLudo.alplayer1Points;
import static com.pelvalix.ScreenGamePlayLudo.alplayer2Points;
import static com.pelvalix.ScreenGamePlayLudo.alplayer3Points;
import static com.pelvalix.ScreenGamePlayLudo.alplayer4Points;
import static com.pelvalix.ScreenGamePlayLudo.alspecialpos;
import static com.pelvalix.ScreenGamePlayLudo.block;
import static com.pelvalix.ScreenGamePlayLudo.changeTurn;
import static com.pelvalix.ScreenGamePlayLudo.finishcounter;
import static com.pelvalix.ScreenGamePlayLudo.groupCommon;
import static com.pelvalix.ScreenGamePlayLudo.imgEnd;
import static com.pelvalix.ScreenGamePlayLudo.parentObj;
import static com.pelvalix.ScreenGamePlayLudo.playObj;
import static com.pelvalix.ScreenGamePlayLudo.startx;
import static com.pelvalix.ScreenGamePlayLudo.starty;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.common.MyGdxGame;

import java.util.ArrayList;

public class Parent {
	/**
	 * Tokens of this player now on the board. moveParticular lowers it when a token finishes,
	 * startReverse lowers it when a token is cut back home, and anyOneActive passes the turn when
	 * it is zero.
	 */
	public int	CHILD_ACTIVE_NOW;
	public int	CHILD_FINISH;
	/**
	 * Finishing place, 1 for the first player home. It is copied from finishcounter when
	 * CHILD_FINISH reaches 4.
	 */
	public byte	rank;
	public boolean	isAllChildRed;
	
	public Player	child[]	=	new Player[4];
	/**
	 * Read from the static block when the Parent is built, so block must already be set. sizeh is
	 * 1.33 times it and only shifts the home y positions.
	 */
	float	sizew	=	block;
	float	sizeh	=	sizew*1.33f;
	/**
	 * Picks the path list (0 to 2 map to lists 1 to 3, any other value to the fourth). It also
	 * picks the axis a finished token bounces on: x for even types, y for odd.
	 */
	int				type;
	public int 	sixChecking[];
	public String	strLabelName;

	/**
	 * Creates the four tokens of one player and places them at their home positions.
	 * 
	 * @param type			player type
	 * @param group			group the token images are added to
	 * @param imgname		token image name without extension
	 * @param mg			asset manager
	 * @param pos			home corner of the board, 0 to 3
	 */
	public Parent(int type, Group group, String imgname, AssetManager mg, int pos){
		this.type	=	type;
		sixChecking	=	new int[]{0,0};
		float		xx	=	0,	yy=0;
		strLabelName	=	"";
		// Each pos fills a 2x2 home square. Pos 0 and 3 use rows 11 and 13 below starty, and pos 1
		// and 2 use rows 2 and 4. Pos 0 and 1 use columns 1 and 3, and pos 2 and 3 use columns 10
		// and 12. A pos outside 0 to 3 leaves all four tokens at 0,0.
		for(int i=0;i<4;i++){
			if(pos==0){
				if(i==0){
					xx	=	block*1+block*.4f;
					yy	=	starty-block*13-sizeh*.40f;
				}else if(i==1){
					xx	=	block*1+block*.40f;
					yy	=	starty-block*11-sizeh*.40f;
				}else if(i==2){
					xx	=	block*3+block*.46f;
					yy	=	starty-block*11-sizeh*.42f;
				}else if(i==3){
					xx	=	block*3+block*.46f;
					yy	=	starty-block*13-sizeh*.42f;
				}
			}else	if(pos==1){
				if(i==0){
					xx	=	block*1	+block*.4f;
					yy	=	starty-block*4	-sizeh*.31f;
				}else if(i==1){
					xx	=	block*1	+block*.4f;
					yy	=	starty-block*2	-sizeh*.31f;
				}else if(i==2){
					xx	=	block*3	+block*.46f;
					yy	=	starty-block*2	-sizeh*.31f;
				}else if(i==3){
					xx	=	block*3	+block*.46f;
					yy	=	starty-block*4	-sizeh*.31f;
				}
			}else	if(pos==2){
				if(i==0){
					xx	=	block*10+block*.6f;
					yy	=	starty-block*4	-sizeh*.31f;
				}else if(i==1){
					xx	=	block*10+block*.6f;
					yy	=	starty-block*2	-sizeh*.31f;
				}else if(i==2){
					xx	=	block*12+block*.658f;
					yy	=	starty-block*2	-sizeh*.31f;
				}else if(i==3){
					xx	=	block*12+block*.658f;
					yy	=	starty-block*4	-sizeh*.31f;
				}
			}else	if(pos==3){
				if(i==0){
					xx	=	block*10+block*.6f;
					yy	=	starty-block*13-sizeh*.42f;
				}else if(i==1){
					xx	=	block*10+block*.6f;
					yy	=	starty-block*11-sizeh*.42f;
				}else if(i==2){
					xx	=	block*12+block*.658f;
					yy	=	starty-block*11-sizeh*.42f;
				}else if(i==3){
					xx	=	block*12+block*.658f;
					yy	=	starty-block*13-sizeh*.42f;
				}
			}
			child[i]	=	new Player(xx,yy,	i,this);
			child[i].group	=	group;
			// The image is drawn at x shifted by startx, so the x given to Player is relative to
			// the board's left edge.
			child[i].img	=	getImage(group, imgname+".png", (child[i].x)+(startx), child[i].y, .8f *	block,1.2f*	block,1,1, true, enabled,mg);
			
			child[i].addMyListener();
		}
	}

	/**
	 * Moves obj one cell per call along al, then recurses with totalsteptomove minus one, so a
	 * move covers totalsteptomove+1 cells. For example, a call with 2 from step 10 lands on 11, 12
	 * and 13, and only the call at 13 runs the end-of-move logic.
	 */
	public void moveParticular(final Player obj, final ArrayList<Points> al, final int totalsteptomove){
		// The step is capped at 56, so a token already on step 56 stays on that cell.
		if(obj.step<56)		obj.step++;
		System.out.println(obj.step+" size value "+al.size()+"  turn "+TURN);
		// Clears any 0.75 stacking scale set by checkmorethanone before the token leaves a shared
		// cell.
		obj.img.setScale(1f);
		// The target x is startx+block*j plus a tenth of the image width, and the target y is
		// starty-block*i-block, so row i counts downward from starty.
		obj.img.addAction(sequence(
				moveTo(
						(startx+block*al.get(obj.step).j)	+(	obj.img.getWidth()*.1f),
						((starty-block*al.get(obj.step).i) )	-(	obj.img.getHeight()*0)-block+	(startx	*	0),
								MyGdxGame.spdmove
						),
				Actions.run(new Runnable() {
					
					@Override
					public void run() {
						obj.x	=	(startx+block*al.get(obj.step).j)	+(	obj.img.getWidth()*.1f);
						obj.y	=	((starty-block*al.get(obj.step).i) )	-(	obj.img.getHeight()*.1f)-block+	(startx	*	0);
						// Cell i,j is recorded only after the animation. cutTheEnemy and the
						// stacking checks compare these values.
						obj.i =	al.get(obj.step).i;
						obj.j =	al.get(obj.step).j;
					}
				}),
				Actions.delay(MyGdxGame.spdelay),
				run(new Runnable() {

					@Override
					public void run() {
						if(obj.step < al.size()){
							if(totalsteptomove>0)					moveParticular(obj, al,	totalsteptomove-1);
							else{
								System.out.println("parent "+TURN+" all step has been completed current step "+obj.step);
							// When a token is cut, nothing more happens here; startReverse settles
							// the turn once the cut token is home.
							boolean	bb			=	cutTheEnemy(obj);
							if(!bb){
								System.out.println(" no enemy found at same position so normally working "+obj.step);
								// Given the cap above, step 56 is the finishing cell.
								if(obj.step > 55){
									if(!isSoundPause){
										soundFinal.play();
									}
									obj.isFinished			=	true;
									obj.parent.CHILD_ACTIVE_NOW--;
									obj.parent.CHILD_FINISH++;
									System.out.println(" has been red ------------>>>>");
									obj.img.setScale(.75f);
									// The token shrinks and is nudged by 0.15 of its width along
									// the same axis it then bounces on: x for even types, y for
									// odd.
									obj.img.setPosition(
											obj.img.getX()+(obj.parent.type%2==0 ? .15f : 0)	*	obj.img.getWidth(),
																													obj.img	.getY()+(obj.parent.type%2!=0 ? .15f : 0)	*	obj.img.getWidth()
									);
									// finished token keeps bouncing in its home lane
									obj.img.addAction(forever(sequence
											(
													moveBy((obj.parent.type%2==0 ? block * .25f : 0),(obj.parent.type%2!=0 ? block * .25f : 0), 1),
													moveBy((obj.parent.type%2==0 ? -block * .25f : 0),(obj.parent.type%2!=0 ? -block * .25f : 0), 1))));
									System.out.println("TOTAL INVOLVE "+TOTAL+" active and finish "+obj.parent.CHILD_ACTIVE_NOW+"     "+obj.parent.CHILD_FINISH);
									if(obj.parent.CHILD_FINISH>=4){
										finishcounter++;
										obj.parent.isAllChildRed	=	true;
										// For example, the second player to finish gets rank 2 and
										// the label "2nd". Counter values above 3 all show "4th".
										obj.parent.rank	=	finishcounter;
										if(imgEnd!=null){
											if(!imgEnd.isVisible())		imgEnd.setVisible(true);
										}
										// The crown and rank label are placed at child[0]'s defx
										// and defy.
										getImage(groupCommon, strPkg+"crown.png", obj.parent.child[0].defx,obj.parent.child[0].defy, width*.23f, width*.17f, 1,1,true, disabled);
										getLabel(groupCommon, finishcounter==1 ?	"1st" : (finishcounter==2 ?	"2nd" : (finishcounter==3 ?	"3rd" : "4th")), fontmain,Color.DARK_GRAY,	obj.parent.child[0].defx+width*.08f,obj.parent.child[0].defy+height*.07f,block,block,true, disabled, false, Align.top);
								//	all players but one have finished: end the game
								if(TOTAL-1 == finishcounter){
										// With TOTAL 4, this runs when the third player finishes.
										playObj.passWork();
								}else{
										checkmorethanone(obj);
										// changeTurn gets true here after the player's last token
										// finishes. It gets false when a single token finishes or
										// after a six, and true after any other roll.
										changeTurn(true);
								}
							}else{
								checkmorethanone(obj);
								changeTurn(false);
							}
						}else{
							checkmorethanone(obj);
							changeTurn(DICE==6? false : true);
						}
					}}	}}})
				)
				);
	}
	
	/**
	 * Sets the touchability of every unfinished child.
	 * @param touch	-	touchability to apply
	 */
	public void touch(Touchable touch){
		// Finished tokens are skipped, so this call never changes their touchability.
		for(int	i=0;i<4;i++){
			if(child[i]!=null){
			if(!child[i].isFinished){
			if(child[i].img!=null)		child[i].img.setTouchable(touch);
			}
			}
		}
	}
	/**
	 * Passes the turn on when no child of this player is active.
	 */
	public void anyOneActive() {
		if(CHILD_ACTIVE_NOW==0)		changeTurn(true);
	}

	/**
	 * For each other active, unfinished token A, this counts tokens across all players on A's
	 * cell, A included and obj excluded, in parentObj order. The first match is reset to full size
	 * at the cell origin. Each further match shrinks the first match and itself to 0.75 and is
	 * shifted by (n-1)*0.11 block. For example, with X, Y and Z on one cell, X ends at 0.75 on the
	 * origin, Y at 0.11 block and Z at 0.22 block.
	 */
	public void checkmorethanoneRunningTime(Player obj, int step1) {
		System.out.println(" inside finding morethan 1 running time with "+obj);
	Player	pp	=	null;
		if(obj!=null){
	for(int i=0;i<parentObj.length;i++){
		for(int	j=0;j<4;j++){
	// n restarts for every outer token, so the same layout is rebuilt once per token on the cell.
	int	n	=	0;
	if(parentObj[i]!=null){
	if(parentObj[i].child[j]!=null){
		if(parentObj[i].child[j]!=obj){
			if(parentObj[i].child[j].isActive){
			if(!parentObj[i].child[j].isFinished){
	// The inner loops read every parentObj entry and child without a null check, so all of them
	// must be set.
	for(int	k=0;k<parentObj.length;k++){
		for(int	l=0;l<parentObj[k].child.length;l++){
		if(parentObj[k].child[l]!=obj){
			if(parentObj[k].child[l].isActive){
			if(!parentObj[k].child[l].isFinished){
			if(parentObj[i].child[j].i==parentObj[k].child[l].i){
			if(parentObj[i].child[j].j==parentObj[k].child[l].j){
				n++;
				if(n==1)  {
					pp	=	parentObj[k].child[l];
					pp.img.setScale(1);		parentObj[k].child[l].isSizeScaleOnMore	=	false;
					pp.img.setPosition(startx+(block*(pp.j))+pp.img.getWidth()*.1f, starty-block*pp.i-block);
				}else	if(n>1){
					System.out.println(n+" found more than first  position "+parentObj[i].child[j]);
					pp.img.setScale(.75f);
					pp.img.setPosition(startx+(block*(pp.j)) + ((0)*block*.11f)+pp.img.getWidth()*.1f, starty-block*pp.i-block);
					pp.isSizeScaleOnMore	=	true;		parentObj[k].child[l].isSizeScaleOnMore	=	true;
					parentObj[k].child[l].img.setScale(.75f);
					parentObj[k].child[l].img.setPosition(startx+(block*(parentObj[k].child[l].j)) + ((n-1)*(block*.11f)), starty-block*parentObj[k].child[l].i-block);
				}
			}
			}
			}	}}	}}	}}	}}	}}
			}
		}
	}
	
	/**
	 * Lays out the tokens that share obj's cell. obj goes to 0.75 at the cell origin, and the nth
	 * other active token goes to 0.75, shifted by n*0.1 block plus a tenth of obj's width. For
	 * example, two others end at 0.1 and 0.2 block. Tokens of any player count, and finished
	 * tokens do too if they are still active. If no token shares the cell, obj's scale is left
	 * unchanged.
	 */
	public void checkmorethanone(Player obj){
		System.out.println(" inside checking same pos of same parent >1");
		int	n	=	0;
		if(obj!=null){
	for(int i=0;i<parentObj.length ;i++)
		for(int	j=0;j<4;j++)
	if(parentObj[i]!=null){
			if(parentObj[i].child[j]!=null){
			if(obj==parentObj[i].child[j])	continue;
			if(parentObj[i].child[j].isActive){
			if(parentObj[i].child[j].i==obj.i){
			if(parentObj[i].child[j].j==obj.j){
				{
				obj.img.setScale(.75f);
				n++;
				obj.img.setPosition(startx+block*obj.j	+ ((0)*block*.1f)+obj.img.getWidth()*.1f, starty-block*obj.i-block);
				
				parentObj[i].child[j].img.setScale(.75f);
				parentObj[i].child[j].img.setPosition(startx+(block*(parentObj[i].child[j].j))  +   (n*(block*.1f))+obj.img.getWidth()*.1f, starty-block*parentObj[i].child[j].i-block);
			}
			}
			}
			}}}}}
	
	/**
	 * Tells whether moving futurestep cells would land on a token of another player that can be
	 * cut. It reads obj's own path point at obj.step+futurestep, which must lie inside that list,
	 * or ArrayList.get throws. It returns true at the first active, unfinished token of another
	 * player on that cell whose step is not in alspecialpos.
	 */
	public boolean checkmorethanoneNotSameParent(Player obj, int	futurestep){
		System.out.println(" inside >1 not same parent ");
	boolean	found	=	true;
	for(int i=0;i<parentObj.length; i++){
		for(int j=0;j<4;j++){
			if(parentObj[i]!=obj.parent){
				if(parentObj[i].child[j].isActive){
					if(!parentObj[i].child[j].isFinished){
					Points	pts;
					if(obj.parent.type==0)	pts	=	alplayer1Points.get(obj.step+futurestep);
					else if(obj.parent.type==1)	pts	=	alplayer2Points.get(obj.step+futurestep);
					else if(obj.parent.type==2)	pts	=	alplayer3Points.get(obj.step+futurestep);
					else		pts	=	alplayer4Points.get(obj.step+futurestep);
					if(parentObj[i].child[j].isActive){
						if(!alspecialpos.contains(parentObj[i].child[j].step)){
						if(parentObj[i].child[j].i==pts.i){
						if(parentObj[i].child[j].j==pts.j){
						System.out.println(" enemy active ");
							return found;
						}
					}
						}
					}		}
					}
		}
	}} 		   return	false;
	}
	
	public boolean cutTheEnemy(Player obj){
		System.out.println(" inside checking enemy at same position");
		for(int i=0;i<parentObj.length; i++){
		// The loop condition is false for obj's own parent, so that player's tokens are never
		// checked.
		for(int j=0;(j<4 && parentObj[i]!=obj.parent);j++){
				if(obj!=null){
					if(parentObj[i].child[j]!=null){
						if(parentObj[i].child[j].isActive){
							if(!parentObj[i].child[j].isFinished){
					if(parentObj[i].child[j].i==obj.i){
					if(parentObj[i].child[j].j==obj.j){
						//	a child standing on a special position cannot be cut
						if(!alspecialpos.contains(parentObj[i].child[j].step)){
							System.out.println(obj+" found enemy at "+parentObj[i].child[j]);
							if(!isSoundPause){
							soundCut.play();
							}
							// The victim walks back along its own path, chosen by its parent's
							// type, starting from its current step.
							startReverse(parentObj[i].child[j], parentObj[i].child[j].parent.type==0 ? alplayer1Points : (parentObj[i].child[j].parent.type==1 ? alplayer2Points : (parentObj[i].child[j].parent.type==2 ? alplayer3Points : alplayer4Points)), parentObj[i].child[j].step);
							// Returning here cuts at most one token per move, even when several
							// stand on the cell.
							return	true;
						}
				}
					}
					}}}}}
		}
	return false;
	}
	
	/**
	 * Walks obj back one cell per call, faster than a forward move (a tenth of spdmove, a fifth of
	 * spdelay), until step 0, then sends it home. The recursion ends on obj.step, not on
	 * totalsteptomove0. obj.step must be at least 1 on entry, because it is lowered before al.get.
	 */
	public void startReverse(final Player obj, final ArrayList<Points> al, final int totalsteptomove0){
		obj.step--;
			obj.img.setScale(1f);
			obj.img.addAction(sequence(
					moveTo(
							(startx+block*al.get(obj.step).j)	+(	obj.img	.getWidth()*0),
							((starty-block*al.get(obj.step).i) )	-(	obj.img	.getHeight()*0)-block+	(startx	*	0),
									MyGdxGame.spdmove*.1f
							),
					Actions.run(new Runnable() {
						
						@Override
						public void run() {
							obj.x	=	(block*al.get(obj.step).j);
							obj.y	=	starty-block*al.get(obj.step).i	-	obj.img.getHeight()/2;
							obj.i =	al.get(obj.step).i;
							obj.j =	al.get(obj.step).j;
						}
					}),
					Actions.delay(MyGdxGame.spdelay*.2f),
					run(new Runnable() {

						@Override
						public void run() {
							if(obj.step>0)		startReverse(obj, al, totalsteptomove0-1);
							else	if(obj.step==0){
								// Step -1 and i,j of -1 keep the token from matching any board
								// cell in the cut and stacking checks.
								obj.step	=	-1;
								obj.isActive	=	false;
								obj.parent.CHILD_ACTIVE_NOW--;
								obj.i	=	-1;		obj.j	=	-1;
								// The image returns to startx+defx, defy, mirroring the startx
								// offset used when it was created.
								obj.img.addAction(sequence(
										moveTo(startx+obj.defx, obj.defy,.2f),
										Actions.run(new Runnable() {
											
											@Override
											public void run() {
												checkmorethanone(obj);
												// changeTurn gets false here, the same value it gets
												// after a six.
												changeTurn(false);
											}
										})
								));
							}
						}
					})
					)
					);
		
	}
}
