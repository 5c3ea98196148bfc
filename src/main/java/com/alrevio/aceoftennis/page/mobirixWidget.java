/*
 * Home-screen widget provider that, on every update, binds the button in each widget instance to
 * launch MainActivity.
 */
package com.alrevio.aceoftennis.page;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.alrevio.aceoftennis.R;
import com.alrevio.aceoftennis.main.MainActivity;

public class mobirixWidget extends AppWidgetProvider {
	 
	  @Override
	  public void onUpdate(Context context, AppWidgetManager appWidgetManager,
	       int[] CurrentWidgetId) {    
	    // One intent with request code 0 serves every instance, so all buttons open the same
	    // activity; FLAG_IMMUTABLE keeps the wrapped intent from being changed by the holder.
	    Intent intent=new Intent(context, MainActivity.class);
	    
	    for(int i=0; i<CurrentWidgetId.length; i++){
	      RemoteViews views=new RemoteViews(context.getPackageName(),
	             R.layout.widget);
	      views.setOnClickPendingIntent(R.id.btn,
	            PendingIntent.getActivity(context, 0, intent,
	              PendingIntent.FLAG_IMMUTABLE));          
	 
	      // Pushes the layout to each instance id; an empty id array updates nothing.
	      appWidgetManager.updateAppWidget(CurrentWidgetId[i], views);
	    }
	  }
	}
