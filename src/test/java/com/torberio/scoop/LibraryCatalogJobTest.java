/*
 * Robolectric tests of the general catalog tab on the home screen and of the category screen it
 * opens. Before the class runs, seedTwoPages copies the seed file, adds twenty comics and sets
 * backend.seed to the copy, so the catalog spans more than one page of 20. tab finds a fragment's
 * view on the home screen and grid its list. pickCategory drives the category screen by hand: it
 * takes the intent the tab started for a result, opens it, clicks the wanted row and hands the
 * result back to the home screen. InternalCatalogJobTest reuses these helpers.
 */
package com.torberio.scoop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torberio.eperpuswl.id.btpn.R;
import com.torberio.scoop.activity.CategoryActivity;
import com.torberio.scoop.activity.DetailActivity;
import com.torberio.scoop.activity.LibraryActivity;
import com.torberio.scoop.viewmodel.CategoryViewModel;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;

import unnamed.CategoryAdapter;
import unnamed.LibraryFragment;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
// The session store keeps the first application of this JVM: the case that picks a category
// through it runs first.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LibraryCatalogJobTest {
    /**
     * Returns the root view of the first fragment of the given class that the home screen holds;
     * if none is attached, the test fails instead of getting null.
     */
    static View tab(LibraryActivity home, Class<?> cls) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab " + cls);
    }

    static RecyclerView grid(View tab) {
        return tab.findViewById(R.id.recyclerview);
    }

    /** Picks a category on the category screen the tab opens and hands the result back to the home screen. */
    static void pickCategory(LibraryActivity home, View tab, String category, boolean internal) throws Exception {
        ((Button) tab.findViewById(R.id.btn_category)).performClick();
        // The tab starts the category screen for a result, so the intent is taken from the
        // for-result queue.
        Intent asked = shadowOf(home).getNextStartedActivityForResult().intent;
        // The default is the opposite of the expected value, so a missing is_internal extra fails
        // the check instead of passing it.
        assertEquals(internal, asked.getBooleanExtra("is_internal", !internal));
        CategoryActivity picker = TestApp.open(asked);
        RecyclerView list = picker.findViewById(R.id.rv_categories);
        TestApp.waitUntil(() -> TestApp.texts(list).contains(category));
        TestApp.clickText(list, category);
        // -1 is Activity.RESULT_OK, which the picker must have set when the row was clicked.
        assertEquals(-1, shadowOf(picker).getResultCode());
        // Robolectric does not pass the result back by itself, so the picker's result intent is
        // handed to the home screen here.
        shadowOf(home).receiveResult(asked, -1, shadowOf(picker).getResultIntent());
    }

    /** The seed with 20 more comics in the general catalog, so that it holds two pages of 20. */
    @BeforeClass
    public static void seedTwoPages() throws Exception {
        JsonObject seed = new JsonParser().parse(new String(Files.readAllBytes(Paths.get("stubs/backend/seed.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        for (int i = 1; i <= 20; i++) {
            // Each comic is a deep copy of the first seed item with a new id from 301 to 320, a
            // new title and Komik as its only category; its other fields stay those of the first
            // item.
            JsonObject comic = seed.getAsJsonArray("items").get(0).getAsJsonObject().deepCopy();
            comic.addProperty("id", 300 + i);
            comic.addProperty("title", "Komik " + i);
            comic.add("categories", new JsonParser().parse("[\"Komik\"]"));
            seed.getAsJsonArray("items").add(comic);
        }
        // The copy is written to a temp file that is deleted when the JVM exits, and backend.seed
        // names it as the seed to load.
        File file = File.createTempFile("seed", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("backend.seed", file.getPath());
    }

    @Test
    public void showsTheCatalogPageByPageFiltersItByCategoryAndOpensAnItem() throws Exception {
        LibraryActivity home = TestApp.signIn();
        View tab = tab(home, LibraryFragment.class);
        TestApp.waitUntil(() -> TestApp.texts(grid(tab)).contains("Sejarah Nusantara"));
        // The first page holds 20 items.
        assertEquals(20, grid(tab).getAdapter().getItemCount());
        assertTrue(TestApp.texts(grid(tab)).contains("Laut Bercerita"));

        // Scrolling far past the end asks for the next page; a count of 25 means that page added
        // five items.
        grid(tab).scrollBy(0, 100000);
        TestApp.waitUntil(() -> grid(tab).getAdapter().getItemCount() == 25);
        // A second scroll brings the last rows into view, so Komik 20 is among the laid-out texts.
        grid(tab).scrollBy(0, 100000);
        assertTrue(TestApp.texts(grid(tab)).toString(), TestApp.texts(grid(tab)).contains("Komik 20"));

        pickCategory(home, tab, "Fiksi", false);
        // Both conditions together show the filtered list replaced the full one rather than being
        // appended to it.
        TestApp.waitUntil(() -> !TestApp.texts(grid(tab)).contains("Sejarah Nusantara")
                && TestApp.texts(grid(tab)).contains("Laut dan Langit"));
        assertEquals(2, grid(tab).getAdapter().getItemCount());
        assertEquals("Fiksi", ((Button) tab.findViewById(R.id.btn_category)).getText().toString());

        // Clicking the first row starts the detail screen, and its catalog_item extra must be the
        // href of item 101.
        grid(tab).getChildAt(0).performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("catalog_item").endsWith("/items/101"));
    }

    @Test
    public void theCategoryScreenListsEachCategoryOnceAfterItIsRecreated() throws Exception {
        TestApp.signIn();
        // The category screen is built on its own with is_internal false, outside the pickCategory
        // flow.
        ActivityController<CategoryActivity> controller = Robolectric.buildActivity(CategoryActivity.class,
                new Intent(TestApp.app(), CategoryActivity.class).putExtra("is_internal", false)).setup();
        TestApp.waitUntil(() -> categories(controller.get()).contains("Fiksi"));
        // Recreating the activity keeps the same ViewModel, so a reload that added to the existing
        // list would show each category twice.
        controller.recreate();
        CategoryViewModel model = ViewModelProviders.of(controller.get()).get(CategoryViewModel.class);
        // The loading flag turning false means the list after recreation is complete before it is
        // counted.
        TestApp.waitUntil(() -> Boolean.FALSE.equals(model.getIsLoading().getValue()));
        List<String> shown = categories(controller.get());
        // The All categories entry, whose text comes from the app's strings, and Fiksi must each
        // appear exactly once.
        assertEquals(shown.toString(), 1, Collections.frequency(shown, TestApp.app().getString(R.string.eperpus_btn_all_categories)));
        assertEquals(shown.toString(), 1, Collections.frequency(shown, "Fiksi"));
    }

    /**
     * Reads the adapter's category list rather than the laid-out rows, so entries off screen count
     * too.
     */
    static List<String> categories(CategoryActivity picker) {
        return ((CategoryAdapter) ((RecyclerView) picker.findViewById(R.id.rv_categories)).getAdapter()).getCategories();
    }
}
