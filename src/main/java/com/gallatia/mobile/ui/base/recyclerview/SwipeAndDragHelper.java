/*
 * ItemTouchHelper callback that turns drag and swipe gestures on list rows into calls on an
 * ActionCompletionContract, by binding-adapter position. Rows can be dragged up or down and swiped
 * left or right. During a swipe the row fades with its horizontal offset, and clearView restores
 * full opacity.
 */
package com.gallatia.mobile.ui.base.recyclerview;

import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SwipeAndDragHelper extends ItemTouchHelper.Callback {
	/**
	 * Must be assigned before any drag or swipe, since onMove and onSwiped call it with no null
	 * check.
	 */
	public ActionCompletionContract actionCallback;

	@Override
	public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
		return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN,
				ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
	}

	@Override
	public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
			RecyclerView.ViewHolder target) {
		// Positions come from the binding adapter, so they are local to the row's own adapter, and
		// either may be NO_POSITION (-1) while a holder is being removed.
		final int fromPosition = viewHolder.getBindingAdapterPosition();
		final int toPosition = target.getBindingAdapterPosition();
		actionCallback.onItemMoved(fromPosition, toPosition);
		// Returning true tells ItemTouchHelper the move was accepted, so dragging continues from
		// the new position.
		return true;
	}

	@Override
	public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
		actionCallback.onSwiped(viewHolder.getBindingAdapterPosition());
	}

	@Override
	public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
			float dX, float dY, int actionState, boolean isCurrentlyActive) {
		if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
			// Alpha falls linearly with swipe distance: on a 1000 px wide list, dX = -250 gives 1
			// - 250/1000 = 0.75, and a full-width swipe gives 0.
			float alpha = 1 - (Math.abs(dX) / recyclerView.getWidth());
			viewHolder.itemView.setAlpha(alpha);
		}
		// Drag and idle states skip the fade, but every state still reaches the default drawing
		// that translates the row.
		super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
	}

	@Override
	public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
		super.clearView(recyclerView, viewHolder);
		// The swipe faded the row; a recycled holder must come back opaque.
		viewHolder.itemView.setAlpha(1f);
	}

	/**
	 * Receives drag moves and swipes, by adapter position.
	 */
	public interface ActionCompletionContract {
		void onItemMoved(int fromPosition, int toPosition);
		void onSwiped(int position);
	}
}
