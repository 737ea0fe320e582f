/*
 * Single shared instance that holds the lock guarding ratings across threads. It subscribes to
 * EventHolderY events on a background thread with an empty handler, and unregisters from the
 * default EventBus when finalized.
 */
package app.ratings;

import app.messages.EventHolderY;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RatingsEventHub
{
	public final static RatingsEventHub INSTANCE = new RatingsEventHub();
	
	// Lock used to access ratings from multiple threads
	public final Object lock = new Object();

	
	@Override
	public void finalize() throws Throwable
	{
		EventBus.getDefault().unregister(this);
		super.finalize();
	}

	@Subscribe(threadMode = ThreadMode.BACKGROUND)
	public void onEvent(EventHolderY eventHolder)
	{

	}

}
