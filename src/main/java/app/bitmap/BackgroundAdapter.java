/*
 * Uses one integer type to pick between behaviours inherited from KeyPool. As a view handler it
 * forwards each view to the target's b with a fixed pair of arguments, and as a key pool it builds
 * one of three key kinds, each holding this adapter so the key can later be released back to it.
 */
package app.bitmap;

import android.view.View;

import androidx.recyclerview.widget.s0_2;

import i0.KeyPool;

public final class BackgroundAdapter extends KeyPool {
	/**
	 * Both switches read this value: handleView has cases 0, 1 and 2, while createKey has only 0
	 * and 1, so type 2 and anything else get a size/config key.
	 */
	public final int type;

	@Override
	public void handleView(View view) {
		// The pairs are: type 0 passes -1 and true, 1 passes 0 and true, 2 passes -1 and false,
		// and any other value passes 0 and false.
		switch (this.type) {
			case 0: 
                ((s0_2) this.target).b(view, -1, true);
                return;
            case 1: 
                ((s0_2) this.target).b(view, 0, true);
                return;
            case 2: 
                ((s0_2) this.target).b(view, -1, false);
                return;
            default: 
                ((s0_2) this.target).b(view, 0, false);
                return;
		}
	}

	@Override
	public Key createKey() {
		switch (this.type) {
			case 0: 
                WidthHeightConfigKey key = new WidthHeightConfigKey(this);
                return key;
            case 1: 
                SizeClassKey key5 = new SizeClassKey(this);
                return key5;
			default: 
                SizeConfigKey key3 = new SizeConfigKey(this);
                return key3;
		}
	}

	public BackgroundAdapter(int i) {
		// Passes 6 to KeyPool; only the type is set here.
		super(6);
		this.type = i;
	}

	public BackgroundAdapter(s0_2 s02, int i) {
		super(s02);
		this.type = i;
	}


}
