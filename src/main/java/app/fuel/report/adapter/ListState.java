/*
 * Extends FragmentStatePagerAdapter over the given FragmentManager and carries a mutable page
 * index and has-more flag, each stored as passed.
 */
package app.fuel.report.adapter;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentManager;

public class ListState extends FragmentStatePagerAdapter {
  public int pageIndex;
  public boolean hasMore;

  public ListState(FragmentManager observer, int pageIndex, boolean hasMore) {
    super(observer);
    this.pageIndex = pageIndex;
    this.hasMore = hasMore;
  }
}
