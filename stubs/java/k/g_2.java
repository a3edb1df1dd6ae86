// Stand-in for an internal type of AppCompat's cascading popup menu (under the name the app's
// code calls; AppCompat keeps the real one package-private). Only TaskDispatcher's menu-hover kind
// names it, and no screen of the app opens a cascading menu.
// The delayed hover action: it would close the next submenu and open item's. No cascading popup
// is shown here, so it has nothing to do.
package k;

public final class g_2 implements Runnable {
    public final Object owner;
    public final i_2 next;
    public final r_2 item;
    public final p_2 menu;

    public g_2(Object owner, i_2 next, r_2 item, p_2 menu, int kind) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
    }
}
