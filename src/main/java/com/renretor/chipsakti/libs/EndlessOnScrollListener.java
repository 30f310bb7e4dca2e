/*
 * Calls onLoadMore when a RecyclerView with a LinearLayoutManager is scrolled to its last item and
 * holds at least nine items.
 */
package com.renretor.chipsakti.libs;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessOnScrollListener  extends RecyclerView.OnScrollListener {

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = recyclerView.getLayoutManager().getItemCount();
        int pastItems =((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        // For example, 4 attached children plus first visible position 5 reaches 9 of 9 items. It
        // fires on every scroll event at the end, so it can repeat.
        if ((visibleItemCount+pastItems)>=totalItemCount && totalItemCount >= 9){
            onLoadMore();
        }
    }

    public abstract void onLoadMore();
}
