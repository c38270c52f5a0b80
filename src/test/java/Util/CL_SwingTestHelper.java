package Util;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.function.Predicate;

import javax.swing.SwingUtilities;

/**
 * Finds the program's windows and components, and waits for them on the Swing thread.
 */
public class CL_SwingTestHelper {

	/**
	 * The first component of the type under root that meets the condition, or null.
	 */
	public static <T extends Component> T find(Component root, Class<T> type, Predicate<T> condition) {
		// Depth first, with the root itself tested before its children.
		if (type.isInstance(root) && condition.test(type.cast(root))) {
			return type.cast(root);
		}
		if (root instanceof Container) {
			for (Component child : ((Container) root).getComponents()) {
				T found = find(child, type, condition);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * The first such component in a window on the screen, or null.
	 */
	public static <T extends Component> T findShowing(Class<T> type, Predicate<T> condition) {
		// getWindows also lists hidden and disposed windows, hence the isShowing check.
		for (Window window : Window.getWindows()) {
			T found = window.isShowing() ? find(window, type, condition) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/**
	 * Asks the probe on the Swing thread until it gives neither null nor false, for 20 seconds
	 * at most.
	 */
	public static <T> T waitFor(Callable<T> probe) throws Exception {
		// 400 tries 50 ms apart give the 20 seconds; the pause comes only after a failed try.
		for (int i = 0; i < 400; i++, Thread.sleep(50)) {
			FutureTask<T> task = new FutureTask<T>(probe);
			// Probes run on the Swing thread, so they read components safely.
			SwingUtilities.invokeAndWait(task);
			// An exception in the probe comes out here as an ExecutionException.
			T result = task.get();
			if (result != null && !Boolean.FALSE.equals(result)) {
				return result;
			}
		}
		throw new AssertionError("timed out waiting");
	}
}
