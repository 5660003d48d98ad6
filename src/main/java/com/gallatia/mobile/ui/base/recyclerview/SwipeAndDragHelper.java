package com.gallatia.mobile.ui.base.recyclerview;

import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SwipeAndDragHelper extends ItemTouchHelper.Callback {
	public ActionCompletionContract actionCallback;

	@Override
	public final int d() {
		// movement flags: drag up/down, swipe left/right
		return 199695;
	}

	@Override
	public final void g(RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
		final int fromPosition = viewHolder.c();
		final int toPosition = target.c();
		// actionCallback must be set before any drag, or this throws NullPointerException.
		actionCallback.f(fromPosition, toPosition);
	}

	@Override
	public final void h(RecyclerView.ViewHolder viewHolder) {
		// A swipe reports only the swiped item's position.
		actionCallback.e(viewHolder.c());
	}

	@Override
	public final void f(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
			float dX, float dY, int actionState, boolean isCurrentlyActive){
		if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
			// Alpha falls linearly with swipe distance: dX of 300 on a 600-wide list gives 0.5,
			// and a full-width swipe gives 0.
			float alpha = 1 - (Math.abs(dX) / recyclerView.getWidth());
			viewHolder.a.setAlpha(alpha);
		}
		// Super still runs, so the item keeps following the finger; the alpha change is applied on
		// top of that.
		super.f(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
	}

	/**
	 * Receives drag moves as f(from, to) and swipes as e(position).
	 */
	public interface ActionCompletionContract {
		void f(int fromPosition, int toPosition);
		void e(int position);
	}
}
