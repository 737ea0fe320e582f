package app.ratings;

import app.messages.EventHolderY;

import d.b.a.c_2;
import d.b.a.l;

import org.greenrobot.eventbus.ThreadMode;

public class RatingsEventHub
{
	/**
	 * The single shared instance whose lock the rating dialog and listeners synchronize on.
	 */
	public final static RatingsEventHub INSTANCE = new RatingsEventHub();
	
	// Lock used to access ratings from multiple threads
	public final Object lock = new Object();

	
	@Override
	public void finalize() throws Throwable
	{
		c_2.b().m(this);
		super.finalize();
	}

	/**
	 * The handler body is empty, so received events have no effect.
	 */
	@l(threadMode = ThreadMode.BACKGROUND)
	public void onEvent(EventHolderY eventHolder)
	{

	}

}
