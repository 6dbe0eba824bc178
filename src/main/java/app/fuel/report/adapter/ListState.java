package app.fuel.report.adapter;

import b.n.a.q;

/**
 * Holds the page index and whether more pages remain, alongside the observer passed to the
 * superclass.
 */
public class ListState extends q {
  public int pageIndex;
  public boolean hasMore;

  public ListState(b.n.a.i_2 observer, int pageIndex, boolean hasMore) {
    super(observer);
    this.pageIndex = pageIndex;
    this.hasMore = hasMore;
  }
}
