/*
 * Screen coordinates for five inventory slots stacked in one column at x 1163, top slot highest.
 */
package com.misavia.canyouescapehorror;

public abstract class Inventory{
	public static final float SLOT1_POSY=720;
	public static final float SLOT2_POSY=595;
	public static final float SLOT3_POSY=470;
	public static final float SLOT4_POSY=350;
	public static final float SLOT5_POSY=225;
	public static final float SLOTPOSX=1163;
}
