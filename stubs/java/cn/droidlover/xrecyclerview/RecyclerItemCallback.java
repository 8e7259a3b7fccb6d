/*
 * Stand-in for XRecyclerView's RecyclerItemCallback (the library is not served): what a list row
 * reports when tapped; the adapter passes position, model, a tag telling which part was tapped,
 * and the holder.
 */
package cn.droidlover.xrecyclerview;

public abstract class RecyclerItemCallback<T, F> {
    public void onItemClick(int position, T model, int tag, F holder) {
    }
}
