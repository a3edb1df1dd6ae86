// Stand-in for SmoothBottomBar's item listener (me.ibrahimsn.lib), which can't be had here: the
// library is not served.
package me.ibrahimsn.lib;

public interface OnItemSelectedListener {
    void onItemSelect(int position);
}
