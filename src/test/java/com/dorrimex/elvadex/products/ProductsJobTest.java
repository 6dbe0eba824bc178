/*
 * Opens Products from the drawer after login and checks the fragment, the title and the two-column
 * grid. It also checks the product names and images, then opens one product's details. The second
 * test empties the product list through start pairs and expects "No records found".
 */
package com.dorrimex.elvadex.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.products.ProductsFragment;

/** The product catalogue from the drawer: a two-column grid of the stand-in's products. */
@RunWith(RobolectricTestRunner.class)
public class ProductsJobTest {

    @Test
    public void productsListInATwoColumnGridAndATapOpensTheDetails() {
        AppDriver app = AppDriver.loggedIn().drawer("Products");
        assertTrue(app.screen(), app.fragments().get(0) instanceof ProductsFragment);
        assertEquals("Products", app.activity().getTitle().toString());
        // The grid is read from the fragment's productList field, not looked up on screen.
        RecyclerView grid = ((ProductsFragment) app.fragments().get(0)).productList;
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertTrue(app.screen(), app.shows("Concox-GT06N") && app.shows("Concox-AT4") && !app.shows("No records found"));
        // Images arrive after the text, so the test waits for a drawable instead of checking at
        // once.
        app.waitFor(() -> ((ImageView) app.view("ivProduct")).getDrawable() != null);
        app.tap("Concox-AT4");
        assertTrue(app.screen(), app.activity() instanceof ProductDetailsActivity);
        assertEquals("Concox-AT4", app.activity().getTitle().toString());
        assertTrue(app.screen(), app.shows("Battery asset tracker") && app.shows("Magnetic mount") && app.shows("Order now"));
        app.waitFor(() -> ((ImageView) app.view("ivProductLogo")).getDrawable() != null);
    }

    @Test
    public void noProductsShowNoRecords() {
        // The replacement leaves "product" empty, and the entries that followed now open the
        // productNotListed array. The data stays well formed while no product is listed.
        AppDriver app = AppDriver.start("\"product\": [", "\"product\": [], \"productNotListed\": [").login().drawer("Products");
        assertTrue(app.screen(), app.shows("No records found"));
    }
}
