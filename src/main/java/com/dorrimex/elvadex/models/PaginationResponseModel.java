/*
 * Wraps one page of results; content is generic, so the same wrapper serves any item type, and
 * isLast is true on the final page.
 */
package com.dorrimex.elvadex.models;

/**
 * One page of a paged server list: the page's items in content, and last telling whether more
 * pages follow.
 */
public class PaginationResponseModel<T> {
    private T content;
    private boolean last;

    public PaginationResponseModel() {
    }

    public T getContent() {
        return content;
    }

    public boolean isLast() {
        return last;
    }
}
