/*
 * Sets up one log channel keyed "fd_do_not_be_evil" and lets callers roll its file. init must run
 * first: it builds a LogWriter that uses one BackupStrategy as both its strategy and its callback,
 * then registers the writer, namer, tag prefix, parser, upload task and server config under that
 * key in LogManager's registry. backup then closes the current file on the writer's own queue and
 * hands that file to the callback. log passes its fields to a FudaoLogUtils created on first use,
 * and flush asks the NTP clock to sync.
 */
package com.allalix.fudaolog

import android.content.Context
import app.logger.LogManager
import app.logger.backup.BackupStrategy
import app.logger.storage.LogWriter
import app.log.template.BaseLogTemplate
import app.rtlog.FudaoLogUtils
import app.device.LogLineContext
import app.device.RequestIdGenerator
import app.logparse.FilePrinter
import app.logparse.LogFormatter
import app.logparse.LogParser
import app.ntp.NtpClock
import app.ntp.NtpConfig
import app.upload.LogUploadTask
import app.upload.UploadServerConfig
import java.io.File

object FudaoRTLog {

    private val fudaoLogUtils by lazy {
        FudaoLogUtils()
    }

    private lateinit var rtBackupStrategy: BackupStrategy

    private lateinit var rtFilePrinter: LogWriter

    /**
     * Before init has run, the lateinit fields throw UninitializedPropertyAccessException.
     */
    fun backup(scheduled: Boolean) {
        // on the writer's queue, after the lines written before it, so none is lost and no write meets the closed file
        rtFilePrinter.post {
            // The flags are set before the callback because the strategy object is also the
            // callback, so it already holds them when onBackup runs.
            rtBackupStrategy.backedUp = true
            rtBackupStrategy.scheduled = scheduled
            val file = rtFilePrinter.writerState.getFile()
            rtFilePrinter.writerState.close()
            rtFilePrinter.backupCallback?.onBackup(file)
        }
    }

    fun init(context: Context, isTestEnv: Boolean, baseLogTemplate: BaseLogTemplate) {
        NtpConfig.testEnv = isTestEnv
        // If externalCacheDir is null, File ignores the missing parent and "saasLog" resolves
        // against the working directory.
        val path =
            File(context.externalCacheDir, "saasLog").absolutePath
        rtBackupStrategy = BackupStrategy("fd_do_not_be_evil", path)
        val builder = LogWriter.WriterBuilder(path)
        builder.namer = LogManager.instance.createFileNamer(path, baseLogTemplate)
        builder.backupStrategy = rtBackupStrategy
        builder.backupCallback = rtBackupStrategy
        builder.dispatcher = FilePrinter()
        builder.formatter = LogFormatter(
            LogLineContext(
                baseLogTemplate,
                RequestIdGenerator(context)
            )
        )
        // fill in whatever the builder left unset
        if (builder.namer == null) {
            builder.namer = com.elvishew.xlog.printer.file.naming.ChangelessFileNameGenerator("log")
        }
        if (builder.backupStrategy == null) {
            builder.backupStrategy = com.elvishew.xlog.printer.file.backup.FileSizeBackupStrategy(1048576L)
        }
        if (builder.backupCallback == null) {
            builder.backupCallback = LogWriter.NoopBackupCallback()
        }
        if (builder.formatter == null) {
            builder.formatter = com.elvishew.xlog.flattener.DefaultFlattener()
        }
        rtFilePrinter = LogWriter(builder)
        val registry = LogManager.instance.registry
        registry.namerMap.namers["fd_do_not_be_evil"] = baseLogTemplate
        val printers = registry.channel
        printers.handlers["fd_do_not_be_evil"] = rtFilePrinter
        // every printer gets a one-digit hex prefix
        val prefix = Integer.toHexString(++printers.level)
        if (prefix.length > 1) {
            throw RuntimeException("\u6700\u591a\u53ef\u4ee5\u6dfb\u52a016\u4e2aPrinter")
        }
        // These two maps let the prefix and the key be looked up from each other.
        printers.tagMapping[prefix + "_"] = "fd_do_not_be_evil"
        printers.tagAliases["fd_do_not_be_evil"] = prefix + "_"
        registry.uploadTasks.uploadTasks["fd_do_not_be_evil"] = LogParser()
        registry.tasks.tasks["fd_do_not_be_evil"] = LogUploadTask()
        registry.processors.processors["fd_do_not_be_evil"] = UploadServerConfig()
    }

    fun log(
        type: String,
        msg: String,
        sessionId: String,
        eventType: String,
        roomId: String,
        liveId: String
    ) {
        fudaoLogUtils.report(type, msg, sessionId, eventType, roomId, liveId)
    }

    fun flush() {
        NtpClock.INSTANCE.syncTime()
    }
}
