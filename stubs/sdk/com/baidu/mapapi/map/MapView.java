// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.MapView: a plain view (usable from a layout) that
// holds a BaiduMap and shows its info window, and hands a tap on the map to it; it draws no map tiles.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);

    public MapView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(230, 240, 225));
        setClickable(true);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(230, 240, 225));
        setClickable(true);
    }

    /** A tap on the map, away from the info window: the map's click listener hears of it. */
    @Override
    public boolean performClick() {
        map.performMapClick();
        return super.performClick();
    }

    public BaiduMap getMap() {
        return map;
    }

    /** Nothing runs in the background in the stand-in, so there is nothing to resume. */
    public void onResume() {
    }

    /** Nothing runs in the background in the stand-in, so there is nothing to pause. */
    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }
}
