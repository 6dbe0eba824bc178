package com.dorrimex.elvadex.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.products.ProductsFragment;

/** The product catalogue from the drawer (jobs.md area 9): a two-column grid the code fills with nothing. */
@RunWith(RobolectricTestRunner.class)
public class ProductsJobTest {

    @Test
    public void productsOpenFromTheDrawerAsATwoColumnGrid() {
        AppDriver app = AppDriver.loggedIn().drawer("Products");
        assertTrue(app.screen(), app.fragments().get(0) instanceof ProductsFragment);
        assertEquals("Products", app.activity().getTitle().toString());
        RecyclerView grid = ((ProductsFragment) app.fragments().get(0)).productList;
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
    }
}
