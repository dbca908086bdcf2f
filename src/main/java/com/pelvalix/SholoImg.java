/*
 * A scene2d Image that also carries the ints i, j and val, a parent index set from val, and a dead
 * flag.
 */
package com.pelvalix;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class SholoImg extends Image {

	public int i, j, val;
	public boolean isDead;
	public int parent;
	public SholoImg(Texture tex, int i, int j, int val) {
		super(tex);
		this.i = i;
		this.j = j;
		this.val = val;
		// parent starts one below val, so val 5 gives parent 4.
		parent = val - 1;
		isDead = false;
	}
	
	public String toString() {
		// No space separates the bracket from "val", e.g. "[2,3]val 5".
		return "[" + i + "," + j + "]" +  "val " + val;
	}
}
