/*
 * Drives the store-location picker under Robolectric, from the store's details form to the map
 * screen and back. openMap logs in as the new store, opens its form, gives the form a location fix
 * and follows the address icon to the map. It keeps the form and the launch intent in fields, so
 * confirm can hand the map's result back to that same request. One test searches typed places and
 * picks a tip. The other taps a coordinate and checks the address looked up for it. find walks the
 * map's object graph to reach the click listener the app registered, so the test can call it as a
 * tap would.
 */
package com.cynetor.mine;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.cynetor.R;
import com.cynetor.view.activity.mine.StoreActivity;
import com.cynetor.view.activity.mine.StoreMapActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Collections;
import java.util.Deque;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Picking the store's place (StoreMapActivity): tips for a typed place, or a tap on the map; back to the form. */
public class StoreMapTest extends MineTest {

    /**
     * The form opened by openMap; confirm delivers the map's result to it, so openMap must run
     * first in each test.
     */
    private StoreActivity store;
    private Intent mapIntent;

    /** The new store's form with a location fix, and the map it opens from address_iv. */
    private StoreMapActivity openMap() {
        // The login comes before the form opens, so the mine tab and form load for the new store's
        // account.
        logIn(NEW_STORE, 1);
        store = StoreTest.openStore();
        // The form gets its own fix before the map opens; the district the first test checks comes
        // from this fix, not from the chosen place.
        store.onLocationChanged(fix());
        click(store.getWindow().getDecorView(), R.id.address_iv);
        // The map is started for a result; its request intent is kept so receiveResult can later
        // answer that same request.
        ShadowActivity.IntentForResult next = shadowOf(store).getNextStartedActivityForResult();
        assertEquals(StoreMapActivity.class.getName(), next.intent.getComponent().getClassName());
        mapIntent = next.intent;
        // Robolectric does not run a started activity by itself, so the map is built here from the
        // captured intent.
        StoreMapActivity map = Robolectric.buildActivity(StoreMapActivity.class, mapIntent).setup().get();
        settle();
        // A second fix goes to the map itself; the first test shows that it then searches the
        // fix's street and fills the tip list.
        map.onLocationChanged(fix());
        return map;
    }

    /** Confirms the choice ("确定") and hands the result back to the form. */
    private void confirm(StoreMapActivity map) {
        // The right-hand title button is the map's confirm action.
        map.findViewById(R.id.activity_title_include_right_tv).performClick();
        // 123 is the code the map sets on confirming; the same code is passed on to the form
        // below.
        assertEquals(123, shadowOf(map).getResultCode());
        // Feeds the map's result intent to the form as if the map activity had returned.
        shadowOf(store).receiveResult(mapIntent, 123, shadowOf(map).getResultIntent());
    }

    @Test
    public void aTypedPlaceGivesTipsAndTheChosenOneReturnsToTheForm() {
        StoreMapActivity map = openMap();
        RecyclerView tips = map.findViewById(R.id.sug_list);
        // the fix's street is searched at once: places on 天河路 in 广州
        assertEquals(3, tips.getAdapter().getItemCount());
        EditText key = map.findViewById(R.id.searchkey);
        key.setText("解放碑"); // in 重庆, outside the city
        click(map.getWindow().getDecorView(), R.id.search_tv);
        // A place in another city gives zero tips, so the search keeps to the fix's city.
        assertEquals(0, tips.getAdapter().getItemCount());
        key.setText("广州塔");
        click(map.getWindow().getDecorView(), R.id.search_tv);
        assertEquals(1, tips.getAdapter().getItemCount());
        // Tapping a tip copies its name into the search box.
        row(tips, 0).performClick();
        assertEquals("广州塔", key.getText().toString());

        confirm(map);
        View form = store.getWindow().getDecorView();
        // The form's address takes the chosen tip's name.
        assertEquals("广州塔", text(form, R.id.address_edt));
        assertEquals("天河区", text(form, R.id.district_tv)); // the area comes from the fix
    }

    @Test
    public void aTapOnTheMapGivesThatPlacesAddress() {
        StoreMapActivity map = openMap();
        AMap amap = ((MapView) map.findViewById(R.id.bmapView)).getMap();
        // Calls the registered map-click listener directly with a coordinate, as a tap on the map
        // would.
        find(amap, AMap.OnMapClickListener.class).onMapClick(new LatLng(29.5630, 106.5791));
        // Lets the reply for the tapped coordinate arrive before the search box is read.
        settle();
        assertEquals("重庆市重庆市渝中区嘉陵江滨江路88号", text(map.getWindow().getDecorView(), R.id.searchkey));

        confirm(map);
        View form = store.getWindow().getDecorView();
        assertEquals("重庆市重庆市渝中区嘉陵江滨江路88号", text(form, R.id.address_edt));
        // Here province and district come from the tapped place, unlike the typed-place case where
        // the district came from the fix.
        assertEquals("重庆市", text(form, R.id.province_tv));
        assertEquals("渝中区", text(form, R.id.district_tv));
    }

    /** The listener the app registered on the map (the map SDK keeps it inside its delegate). */
    private static <T> T find(Object root, Class<T> type) {
        // An identity-based set, so each object is visited once even with cycles or custom equals.
        Set<Object> seen = Collections.newSetFromMap(new IdentityHashMap<>());
        Deque<Object> todo = new ArrayDeque<>();
        todo.add(root);
        while (!todo.isEmpty()) {
            // poll takes from the head and add appends at the tail, so the walk is breadth-first.
            Object o = todo.poll();
            if (!seen.add(o)) {
                continue;
            }
            if (type.isInstance(o)) {
                return type.cast(o);
            }
            // Collection elements and map values are queued. Fields are read only on classes from
            // the map SDK's own package, which keeps the walk out of platform objects.
            if (o instanceof Collection) {
                ((Collection<?>) o).forEach(v -> add(todo, v));
            } else if (o instanceof Map) {
                ((Map<?, ?>) o).values().forEach(v -> add(todo, v));
            } else if (o.getClass().getName().startsWith("com.amap.")) {
                // Climbs the superclass chain so inherited fields are searched too.
                for (Class<?> c = o.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                    for (Field f : c.getDeclaredFields()) {
                        // Static fields and primitive fields are skipped, since a primitive cannot
                        // hold the listener.
                        if (!Modifier.isStatic(f.getModifiers()) && !f.getType().isPrimitive()) {
                            try {
                                f.setAccessible(true);
                                // A field that cannot be made accessible or read throws, and the
                                // catch below skips it.
                                add(todo, f.get(o));
                            } catch (ReflectiveOperationException | RuntimeException e) {
                                // not reachable
                            }
                        }
                    }
                }
            }
        }
        // Reached only when the whole reachable graph holds no object of the wanted type.
        throw new AssertionError("no " + type.getSimpleName() + " registered");
    }

    /**
     * ArrayDeque does not accept null elements, and field values or collection elements may be
     * null.
     */
    private static void add(Deque<Object> todo, Object o) {
        if (o != null) {
            todo.add(o);
        }
    }
}
