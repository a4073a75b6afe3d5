/*
 * Asynchronous XLog printer: println and post only enqueue records, and one background thread
 * drains the queue in order. That thread runs posted actions itself and hands every log line to
 * the LogDispatcher, together with the shared WriterState, backup strategy, backup callback, file
 * namer and formatter. The dispatcher does the file writing and keeps the open writer and file in
 * WriterState. The worker starts on first use, and the next println or post starts it again if an
 * exception ended it.
 */
package app.logger.storage;

import android.util.Log;

import app.logger.LogManager;
import app.logger.backup.BackupCallback;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class LogWriter implements com.elvishew.xlog.printer.Printer {
    public final BackupCallback backupCallback;
    public final com.elvishew.xlog.printer.file.backup.BackupStrategy backupStrategy;
    public final com.elvishew.xlog.printer.file.naming.FileNameGenerator namer;
    public final String directory;
    public com.elvishew.xlog.flattener.Flattener formatter;
    public LogDispatcher dispatcher;

    public WriterState writerState;
    public WriteQueue queue;

    /**
     * Fields are copied from the builder, and the dispatcher must be non-null, because the worker
     * calls it for every log line.
     */
    public LogWriter(WriterBuilder writerBuilder) {
        directory = writerBuilder.directory;
        namer = writerBuilder.namer;
        backupStrategy = writerBuilder.backupStrategy;
        backupCallback = writerBuilder.backupCallback;
        formatter = writerBuilder.formatter;
        dispatcher = writerBuilder.dispatcher;
        writerState = new WriterState();
        queue = new WriteQueue();
        // The log directory is created up front; a failure of mkdirs is ignored here.
        File dicFiles = new File(directory);
        if (!dicFiles.exists()) {
            dicFiles.mkdirs();
        }
    }

    @Override
    public void println(int level, String tag, String message) {
        // Starts the worker on demand, including after an earlier failure has set running to
        // false.
        if (!queue.isRunning()) {
            queue.start2();
        }
        queue.enqueue(new LogRecord(level, tag, message));
    }

    /** Runs action on the worker, after the lines queued before it. */
    public void post(Runnable action) {
        if (!queue.isRunning()) {
            queue.start2();
        }
        // A record that has an action and no tag or message is a control marker, not a log line.
        LogRecord record = new LogRecord(0, null, null);
        record.action = action;
        queue.enqueue(record);
    }

    /**
     * 分发器
     */
    public interface LogDispatcher {
        /**
         * Dispatcher that discards every line.
         */
        LogDispatcher NOOP = new LogDispatcher() {

            @Override
            public void dispatch(int level, String tag, String message, WriterState writeState,
                                 com.elvishew.xlog.printer.file.backup.BackupStrategy backupStrategy, BackupCallback backupCallback,
                                 com.elvishew.xlog.printer.file.naming.FileNameGenerator namer, com.elvishew.xlog.flattener.Flattener formatter) {

            }
        };

        /**
         * 分发
         *
         * @param level          日志等级
         * @param tag            日志标签
         * @param message        日志信息
         * @param writeState     LogWriter 状态 {@link WriterState}
         * @param backupStrategy 备份策略
         * @param backupCallback 备份回调 {@link BackupCallback}
         * @param namer          文件名称
         * @param formatter      格式化器
         */
        void dispatch(int level, String tag, String message,
                      WriterState writeState, com.elvishew.xlog.printer.file.backup.BackupStrategy backupStrategy,
                      BackupCallback backupCallback, com.elvishew.xlog.printer.file.naming.FileNameGenerator namer,
                      com.elvishew.xlog.flattener.Flattener formatter);
    }

    /**
     * LogWriter 写入辅助类
     */
    public class WriteQueue implements Runnable {

        /**
         * LinkedBlockingQueue without a capacity, so put does not wait for space; records are
         * taken strictly in insertion order.
         */
        public BlockingQueue<LogRecord> queue = new LinkedBlockingQueue<>();
        public boolean running;

        public WriteQueue() {
        }

        public void enqueue(LogRecord record) {
            try {
                queue.put(record);
            } catch (InterruptedException e) {
                if (LogManager.instance.debug)
                    Log.d("enqueue", e.getMessage());
                // Restores the thread's interrupt flag; the record that was being queued is lost.
                Thread.currentThread().interrupt();
            }
        }

        @Override
        public void run() {
            try {
                while (true) {
                    // take blocks until a record arrives, so the thread stays alive waiting for
                    // more work.
                    LogRecord record = queue.take();
                    if (record == null) {
                        break;
                    }
                    if (record.action != null) {
                        // Posted actions run here between log lines, so every line queued before
                        // them has already been dispatched.
                        record.action.run();
                        continue;
                    }
                    dispatcher.dispatch(record.level, record.tag, record.message,
                            writerState, backupStrategy, backupCallback, namer, formatter);
                }
            } catch (Exception e) {
                // Any exception from a dispatch or an action ends the loop and clears running.
                // Queued records remain and are drained by the thread that the next println or
                // post starts.
                if (LogManager.instance.debug)
                    Log.d("run", e.getMessage() != null ? e.getMessage() :
                            "异常信息为空");
                synchronized (this) {
                    running = false;
                }
            }
        }

        /**
         * running is read and written under the WriteQueue's monitor, so start2 and isRunning
         * agree across threads.
         */
        public boolean isRunning() {
            synchronized (this) {
                return running;
            }
        }

        /**
         * Checking and setting running under one lock stops two callers from both starting a
         * worker.
         */
        public void start2() {
            synchronized (this) {
                if (running) {
                    return;
                }
                new Thread(this).start();
                running = true;
            }
        }
    }

    /**
     * 写入的原数据
     */
    public class LogRecord {
        public int level;
        public String tag;
        public String message;
        public Runnable action;

        public LogRecord(int level, String tag, String message) {
            this.level = level;
            this.tag = tag;
            this.message = message;
        }
    }


    /**
     * 日志写入者状态
     */
    public class WriterState {
        /**
         * Link back to the owning LogWriter, for dispatchers that receive only this state.
         */
        public final LogWriter logWriter = LogWriter.this;
        public BufferedWriter writer;
        public File file;

        /**
         * Closes the open writer, if any, and forgets both writer and file even when close fails.
         * Returns false only on an IOException, and true when nothing was open.
         */
        public boolean close() {
            if (writer != null) {
                try {
                    writer.close();
                    return true;
                } catch (IOException e) {
                    if (LogManager.instance.debug)
                        Log.d("close", e.getMessage());
                    return false;
                } finally {
                    this.writer = null;
                    this.file = null;
                }
            }
            return true;
        }

        public File getFile() {
            return file;
        }
    }

    /**
     * Collects constructor arguments for LogWriter; every field except directory is set one by one
     * and may be left null.
     */
    public static class WriterBuilder {
        public String directory;
        public com.elvishew.xlog.printer.file.naming.FileNameGenerator namer;
        public com.elvishew.xlog.printer.file.backup.BackupStrategy backupStrategy;
        public BackupCallback backupCallback;
        public com.elvishew.xlog.flattener.Flattener formatter;
        public LogDispatcher dispatcher;

        public WriterBuilder(String dir) {
            this.directory = dir;
        }

    }

    /**
     * Backup callback that ignores every file.
     */
    public static class NoopBackupCallback implements BackupCallback {
        @Override
        public void onBackup(File sourceFile) {

        }

        public NoopBackupCallback() {

        }
    }
}
