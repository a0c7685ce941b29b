/*
 * Application base that sets up shared global state at process start. It stores itself as instance
 * and fills static fields of AppGlobal, AppUtils and Logger. It configures Bugly crash reporting
 * when a subclass supplies an app id, and it points DatabaseHelper at a database name. It
 * registers for activity lifecycle callbacks and keeps AppUtils.activityStack in step, pushing
 * each created activity and removing it when destroyed.
 */
package com.sysaro.android.zxlib.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import app.util2.AppGlobal;
import app.util2.AppUtils;
import app.util2.DatabaseHelper;
import app.util2.Logger;

import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Stack;

//这里实现了Application.ActivityLifecycleCallbacks接口
public abstract class BaseApplication extends Application implements
		Application.ActivityLifecycleCallbacks{

	public static Application instance;

	public abstract String getBuglyAppId();

	@Override
	public void onCreate() {
		super.onCreate();
		Logger.debug("BaseApplication", "项目启动 >>>>>>>>>>>>>>>>>>>> \n\n");
		instance = this;
		AppGlobal.instance = new AppGlobal(this);
		AppUtils.mContext = instance.getApplicationContext();
		// Log files go under the app's private files directory, in a subfolder named after the
		// package.
		Logger.logDir = instance.getFilesDir().getPath() + File.separator + instance.getPackageName();
		Logger.logPrefix = "Log";

		String appId = getBuglyAppId();
		// A null or empty id from getBuglyAppId skips crash reporting entirely.
		if(!TextUtils.isEmpty(appId)) {
			String processName = null;
			Context context = getApplicationContext();
			String packageName = context.getPackageName();//应用的包名
			int pid = android.os.Process.myPid();
			BufferedReader reader = null;
			try {
				// The process name is read from /proc/<pid>/cmdline, and any failure leaves
				// processName null. String.trim also strips NUL characters, since it treats them
				// as whitespace.
				reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
				String line = reader.readLine();
				if (!TextUtils.isEmpty(line)) {
					line = line.trim();
				}
				processName = line;
			} catch (Throwable throwable) {
				throwable.printStackTrace();
			} finally {
				try {
					if (reader != null) {
						reader.close();
						reader = null;
					}
				} catch (IOException exception) {
					exception.printStackTrace();
				}
			}
			// 设置是否为上报进程
			CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
			// Only a process whose name equals the package name uploads reports; if the name could
			// not be read, uploading stays enabled.
			strategy.setUploadProcess(processName == null || processName.equals(packageName));
			// 初始化Bugly
			CrashReport.initCrashReport(context, appId, true, strategy);
		}

		Application application = instance;
		// getDbName returns null by default, which makes DatabaseHelper use default_db.
		String dbName = getDbName();
		DatabaseHelper.context = application;
		// 未指定数据库名时使用默认库
		if (dbName != null && !dbName.equals("")) {
			DatabaseHelper.dbName = dbName;
		} else {
			DatabaseHelper.dbName = "default_db";
		}
		this.registerActivityLifecycleCallbacks(this);
	}
	public String getDbName(){return null;}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		// Both callbacks lock AppUtils.class, so lazy creation and pushes here never interleave
		// with removals in onActivityDestroyed.
		synchronized(AppUtils.class) {
			if(AppUtils.activityStack == null) {
				AppUtils.activityStack = new Stack<Activity>();
			}
			AppUtils.activityStack.push(activity);
		}
	}

	@Override
	public void onActivityStarted(Activity activity) {}

	@Override
	public void onActivityResumed(Activity activity) {}

	@Override
	public void onActivityPaused(Activity activity) {}

	@Override
	public void onActivityStopped(Activity activity) {}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

	@Override
	public void onActivityDestroyed(Activity activity) {
		synchronized(AppUtils.class) {
			if(activity != null && AppUtils.activityStack != null){
				// Stack.remove deletes the first matching entry, so it works even when the
				// destroyed activity is not on top.
				AppUtils.activityStack.remove(activity);
			}
		}
	}
}
