package com.ps.library.asynctasks;

/**
 * Gets the result of a DefaultAsyncTask on the main thread, with the code it was started with.
 */
public interface AsyncTaskInterface {
	void onTaskCompleted(Object obj, int requestId);
}
