/*
 * Lazily created, synchronized singleton around a fixed pool of five threads; addTask hands a
 * Runnable to it and quietly ignores null.
 */
package com.lornera.elementlib.model;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程池：ServerDataManager 的请求任务在这里执行
 */
public class ThreadPoolManager {

	private static final int POOL_SIZE = 5;
	private static ThreadPoolManager instance;
	private ExecutorService executorService;

	private ThreadPoolManager() {
		// With all five threads busy, further tasks wait in the executor's unbounded queue.
		executorService = Executors.newFixedThreadPool(POOL_SIZE);
	}

	public static synchronized ThreadPoolManager getInstance() {
		if (instance == null) {
			instance = new ThreadPoolManager();
		}
		return instance;
	}

	/**
	 * 添加任务
	 */
	public void addTask(Runnable runnable) {
		if (runnable != null) {
			executorService.execute(runnable);
		}
	}
}
