package app.binding;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

/**
 * Holds the views of activity_home: the drawer that is also the root, the navigation view with
 * its header binding and its menu list. All fields are final and set once in the constructor.
 */
public final class ActivityHomeBinding {
    public final DrawerLayout root;
    public final DrawerLayout drawer;
    /** The binding of the navigation view's header (name, type, avatar, follower counts). */
    public final Object header;
    public final RecyclerView menuItems;
    public final NavigationView navigationView;

    public ActivityHomeBinding(DrawerLayout root, DrawerLayout drawer, Object header, RecyclerView menuItems,
            NavigationView navigationView, int variant) {
        this.root = root;
        this.drawer = drawer;
        this.header = header;
        this.menuItems = menuItems;
        this.navigationView = navigationView;
    }
}
