/*
 * Registers each subclass instance with the default EventBus from onCreate to onDestroy. Map
 * events are delivered on the main thread and passed to the abstract onEvent.
 */
package com.selmenix.android_szhrrq.activity;

import android.os.Bundle;

import java.util.Map;

import de.greenrobot.event.EventBus;

/**
 * 基于EventBus的Activity基类
 * 需要使用EventBus的子类需要继承此类
 */
public abstract class BaseFinalEventBusActivity extends BaseFinalActivity
{
    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        EventBus.getDefault().register(this);
    }
    
    @Override
    protected void onDestroy()
    {
    	super.onDestroy();
    	// Matches the registration in onCreate, so the bus drops its reference to the destroyed
    	// activity.
    	EventBus.getDefault().unregister(this);
    }
    
    /**
     * 订阅事件方法
     * @param events
     */
    public void onEventMainThread(Map<String , String> events){
    	// EventBus finds this handler by the method name onEventMainThread, so renaming it would
    	// stop delivery.
    	onEvent(events);
    }
    
    /**
     * 事件处理
     * @param events
     */
    public abstract void onEvent(Map<String , String> events);
}
