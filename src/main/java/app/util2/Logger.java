/*
 * Static logger that writes to Android Log, can append chosen levels to a daily file, and can send
 * caught exceptions to CrashReport. debug, info and error drop null input, turn the rest into text
 * and pass it to log. log applies the enabled switch, the 15-character tag limit and the level
 * filter before the file step. The static flags, levels, logDir and logPrefix are read on every
 * call, so changes to them take effect at once.
 */
package app.util2;

import android.util.Log;

import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日志工具, 使用本类需要至少配置 "不需要发布本地日志记录" 或 "配置文件夹路径" <br>
 * <p/>
 * 建议修改 {@link #enabled} {@link #fileLogEnabled} {@link #crashReportEnabled} {@link #tag}变量
 */
public class Logger {

    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static final SimpleDateFormat dateFormat  = new SimpleDateFormat("yyyy-MM-dd");
    //是否允许输出调试日志
    public static Boolean enabled          = true;
    //是否允许保存文件日志
    public static Boolean fileLogEnabled   = false;
    //是否允许发布错误报告
    public static Boolean crashReportEnabled  = false;
    //需要写入文件的日志级别
    public static char[]  levels           = new char[]{'e', 'w',};
    //log 标签
    public static String  tag              = "TAG";
    //日志级别
    public static char    level            = 'v';
    //日志保存目录
    public static String  logDir;
    //日志文件名字前缀
    public static String  logPrefix;

    /**
     * 输出日志主方法
     *
     * @param tag   日志标签
     * @param msg   日志内容
     * @param level 日志类型
     */
    public static void log(String tag, String msg, char level) {
        if (tag == null || msg == null || !enabled) {
            return;
        }
        if (tag.length() > 15) {
            tag = tag.substring(0, 15);
        }
        // A message keeps its own priority only when Logger.level equals that level or is 'v';
        // otherwise it falls through to Log.v. Example: with level 'e', a 'd' message fails its
        // branch and is printed with Log.v.
        if ('e' == level && ('e' == Logger.level || 'v' == Logger.level)) {
            Log.e(tag, msg);
        } else if ('w' == level && ('w' == Logger.level || 'v' == Logger.level)) {
            Log.w(tag, msg);
        } else if ('d' == level && ('d' == Logger.level || 'v' == Logger.level)) {
            Log.d(tag, msg);
        } else if ('i' == level && ('i' == Logger.level || 'v' == Logger.level)) {
            Log.i(tag, msg);
        } else {
            Log.v(tag, msg);
        }
        // The file check is separate from the console filter, so a level listed in levels is
        // written to the file even when the console printed it through Log.v.
        if (fileLogEnabled) {
            //判断是否属于需要写入文件的类型
            boolean needLog = false;
            for (char l : levels) {
                if (l == level) {
                    needLog = true;
                    break;
                }
            }
            if (needLog) {
                String printLevel = String.valueOf(level);
                writeLog(msg, tag, printLevel);
            }
        }
    }

    public static void debug(String tag, Object input) {
        if (input == null) {
            return;
        }
        log(tag, input.toString(), 'd');
    }

    public static void error(String tag, Object input) {
        if (input == null) {
            return;
        }
        log(tag, input.toString(), 'e');
    }

    public static void reportError(Throwable input) {
        // Uses the static tag and goes through error, so the trace is also written to the file
        // when file logging is on and 'e' is in levels.
        error(tag, Log.getStackTraceString(input));
        //判断是否启用报告发布
        if (crashReportEnabled) {
            //发布处理
            CrashReport.postCatchedException(input);
        }
    }

    public static void info(String tag, Object input) {
        if (input == null) {
            return;
        }
        log(tag, input.toString(), 'i');
    }

    /**
     * 写入本地日志文件
     *
     * @param log   日志
     * @param tag   标签
     * @param level 级别
     */
    private static void writeLog(String log, String tag, String level) {
        // Locking on the class serializes use of the shared SimpleDateFormat instances and keeps
        // lines from concurrent calls from interleaving in the file.
        synchronized (Logger.class) {
            Date now = new Date();
            String time = dateFormat.format(now);
            String data = dateTimeFormat.format(now) + ":" + level + ":" + tag + ":" + log;
            File file = new File(Logger.logDir);
            if (!file.exists()) {
                file.mkdirs();
            }
            // One file per day, named logPrefix plus the yyyy-MM-dd date, with lines appended as
            // time:level:tag:message; logDir must be set before file logging is turned on.
            file = new File(Logger.logDir, Logger.logPrefix + time);
            try (FileWriter fw = new FileWriter(file, true);
                 BufferedWriter writer = new BufferedWriter(fw)) {
                writer.write(data);
                writer.newLine();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
}
