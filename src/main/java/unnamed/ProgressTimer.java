/*
 * Counts down the configured timeout on a background thread in 250 ms ticks, showing progress and
 * calling the main screen's onTimeout when it expires. reset stops the loop, and start does
 * nothing while running is set.
 */
package unnamed;

public final class ProgressTimer implements Runnable
{
	private int ticks;
	private static int totalTicks;
	public boolean running;

	private static ProgressTimer instance;


	public static ProgressTimer getInstance()
	{
		if (instance == null)
		{
			instance = new ProgressTimer();
			// four ticks of 250 ms per second
			totalTicks = Config.getInstance().timeoutSeconds * 4;
		}
		return instance;
	}


	public final void start()
	{
		if (running) return;
		new Thread(this).start();
	}

	public final void finish()
	{
		reset();
		Application.getInstance().mainScreen.onTimeout();
	}

	public final void reset()
	{
		running = false;
		ticks = 0;
	}

	public final void run()
	{
		running = true;

		while (running)
		{
			try
			{
				Thread.sleep(250);
			}
			catch (Exception e)
			{
				return;
			}

			// Both values are scaled by four, so the ratio is ticks/totalTicks; the label is
			// elapsed whole seconds.
			BaseScreen.showProgress(ticks * 4, totalTicks * 4, Integer.toString(ticks / 4));

			ticks++;
			// With a 10 s timeout totalTicks is 40, so finish runs on the 41st tick.
			if (ticks > totalTicks)
			{
				finish();
				break;
			}
		}
	}

}
