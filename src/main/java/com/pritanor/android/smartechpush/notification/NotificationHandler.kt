/*
 * Decides whether an incoming push payload may be shown and then shows it. handleNotification
 * first runs the app-update hook, then checks SDK and panel status and push permission, parses the
 * payload into cachedData, and hands eligible source 1 payloads to NotificationScheduler. It then
 * drops payloads that are not from Smartech or lack a trid, de-duplicates source 1 payloads by
 * trid, and either passes the raw string to a registered listener or shows it through a
 * type-specific generator. processNotification parses and dispatches by type in the same way,
 * without status checks, duplicate tracking or event recording.
 */
package com.pritanor.android.smartechpush.notification

import android.content.Context

import com.pritanor.android.logger.SMTLogger
import com.pritanor.android.notification.SMTNotificationType
import com.pritanor.android.notification.models.SMTNotificationData
import com.pritanor.android.preference.SMTPreferenceHelper
import com.pritanor.android.smartechpush.SmartPush
import com.pritanor.android.smartechpush.events.PushEventRecorder
import com.pritanor.android.smartechpush.notification.audio.SMTRichAudioPNGenerator
import com.pritanor.android.smartechpush.notification.carousel.SMTCarouselLandscapePNGenerator
import com.pritanor.android.smartechpush.notification.carousel.SMTCarouselPortraitPNGenerator
import com.pritanor.android.smartechpush.notification.gif.SMTRichGifPNGenerator
import com.pritanor.android.smartechpush.storage.DuplicateHandler
import com.pritanor.android.utility.SMTCommonUtility
import com.pritanor.android.workmgr.SMTWorkerScheduler

import java.lang.ref.WeakReference

/**
 * Holds the model parsed by the last handleNotification call and keeps it between calls.
 */
class NotificationHandler(private val notificationGeneratorProvider: NotificationGeneratorProvider) {

    /**
     * Overwritten with each handleNotification call, including with null; processNotification
     * declares a local variable of the same name and never touches this field.
     */
    private var cachedData: SMTNotificationData? = null
    private val tag = NotificationHandler::class.java.simpleName

    /**
     * Both must hold: the stored opt-in flag, which counts as true when never set, and the
     * system-level notification setting. For example, a user who is opted in but has notifications
     * turned off in system settings gets false.
     */
    private fun isPushAllowed(context: Context): Boolean {
        val status = SMTPreferenceHelper.getAppPreferenceInstance(context, null).getBoolean("opt_in_out_pn", true)
        val notificationsEnabled = SMTCommonUtility.areNotificationsEnabled(context)
        return status && notificationsEnabled
    }

    /**
     * Returns false when the payload is blocked, unparseable, not from Smartech, missing a trid,
     * or a known non-scheduled duplicate. Returns true when it is scheduled, shown, or handed to
     * the listener.
     */
    fun handleNotification(context: Context, notifData: String, source: Int, shouldFireSnoozedNotification:Boolean=false): Boolean {

        SMTCommonUtility.handleAppUpdate(context = context)

        if (!SMTCommonUtility.checkPanelAndSDKActiveStatus(context)) {
            SMTLogger.i(tag, "SDK / Panel is not active")
            return false
        }

        if (!isPushAllowed(context)) {
            SMTLogger.i(tag, "Either PN notification settings disabled or PN is opt out.")
            return false
        }

        // Must run before getRenderMode is read further down.
        NotificationRenderSettings.getInstance().initialize(context)

        SMTLogger.v(tag, "Notification source check: $source")

        // notifData is parsed on every call and replaces any model from an earlier call.
        cachedData = parseNotificationData(notifData, source)

        if (cachedData == null) {
            SMTLogger.internal(tag, "Notification model is  check null.")
            return false
        }

        val isScheduledPN: Boolean

        // The scheduling check only applies to source 1. A payload qualifies only when
        // mIsScheduledPN is 0 and both mScheduledDate and mTtl are non-empty. It is queued as a
        // one-item list with the raw string, and none of the later checks run.
        if (source == 1) {
            isScheduledPN = cachedData?.mScheduledDate != null && cachedData?.mTtl != null &&
                    cachedData?.mIsScheduledPN!! == 0 && cachedData?.mScheduledDate?.isNotEmpty()!! &&
                    cachedData?.mTtl?.isNotEmpty()!!
            if (isScheduledPN) {
                // Schedule the notification instead of showing it now
                NotificationScheduler().schedule(context, arrayListOf(notifData), 1, false)
                return true
            }
        }

        if (cachedData?.isFromSmartech == false) {
            SMTLogger.i(tag, "Notification source is not Smartech.")
            return false
        }

        if (cachedData?.mTrid == null) {
            SMTLogger.w(tag, "Notification transaction id is null")
            return false
        }

        SMTLogger.d("SOURCE TYPE ", source.toString())

        if (source == 1) {

            if (cachedData?.mTrid != null) {

                val duplicateNotifHandler =
                        DuplicateHandler.getInstance(WeakReference(context))
                // Duplicates are looked up by the pair of trid and source.
                val isNotifExists = duplicateNotifHandler.isDuplicateNotification(
                    cachedData!!.mTrid!!,
                    source
                )

                // Only payloads with mIsScheduledPN equal to 0 are rejected here. Payloads with
                // any other value carry on even when their trid is already known.
                if(cachedData?.mIsScheduledPN == 0 && isNotifExists){
                    SMTLogger.i(tag, "Notification already displayed to user for trId : ${cachedData?.mTrid}")
                    return false
                }

                // Not a scheduled notification: record it as received
                if(!shouldFireSnoozedNotification && cachedData?.mIsScheduledPN == 0) {
                    if (isNotifExists) {
                        SMTLogger.i(tag, "Notification already displayed to user for trId : ${cachedData?.mTrid}")
                        return true
                    }

                    // Derive the notification id from the collapse key when one is sent
                    val notifCollapseKey = cachedData?.mCollapse
                    val notifTS = cachedData?.mPublishedTimeStamp
                    // Without a collapse key or published timestamp, only the trid and raw string
                    // are stored, and notificationId keeps its parsed value. Otherwise the id is
                    // derived from the key first, so the stored model and the received event both
                    // carry it.
                    if (notifCollapseKey.isNullOrEmpty() || notifTS == null) {
                        duplicateNotifHandler.addReceivedNotification(cachedData?.mTrid!!, notifData, source)
                    } else {
                        cachedData?.notificationId = NotificationIdGenerator.generateId(context, notifCollapseKey)
                        duplicateNotifHandler.addReceivedNotification(cachedData?.mTrid!!, notifData, source, cachedData!!)
                    }

                    // The received event is recorded after the id is assigned, so the model it
                    // gets includes that id.
                    if (source == 1) PushEventRecorder.getInstance(context).recordReceived(cachedData?.mTrid!!, notifData, source, cachedData!!)
                } else if (!shouldFireSnoozedNotification) {
                    // Derive the notification id from the collapse key when one is sent
                    val notifCollapseKey = cachedData?.mCollapse
                    val notifTS = cachedData?.mPublishedTimeStamp
                    // Scheduled payloads that are not snoozed refires only get the collapse-key id
                    // here. They are neither stored nor recorded as received.
                    if (!notifCollapseKey.isNullOrEmpty() && notifTS != null) {
                        cachedData?.notificationId = NotificationIdGenerator.generateId(context, notifCollapseKey)
                    }
                }
            }

        } else {

            // Derive the notification id from the collapse key when one is sent
            val notifCollapseKey = cachedData?.mCollapse
            val notifTS = cachedData?.mPublishedTimeStamp

            // Payloads from sources other than 1 skip duplicate tracking and event recording
            // entirely and only get the collapse-key id.
            if (!notifCollapseKey.isNullOrEmpty() && notifTS != null) {
                cachedData?.notificationId = NotificationIdGenerator.generateId(context, notifCollapseKey)
            }
        }

        // Mode 1 bypasses the generators and the scheduled-shown event. If no listener is
        // registered, nothing is displayed and the method still returns true.
        val listener = NotificationRenderSettings.getInstance().getRenderMode(context)
        if (listener == 1) {
            SmartPush.getInstance(WeakReference(context)).getSMTNotificationListener()?.getSmartechNotifications(notifData, source)
        } else {
            cachedData?.let {
                // mNotificationType must be non-null here. The cast in each branch relies on the
                // provider returning the generator class that matches the lowercased type, and
                // unmatched types fall to the simple generator.
                notificationGeneratorProvider.getGenerator(
                        it.mNotificationType!!, context
                ).also { generator ->
                    when (it.mNotificationType?.toLowerCase() ?: SMTNotificationType.SIMPLE.type) {
                        SMTNotificationType.CAROUSEL_LANDSCAPE.type -> (generator as SMTCarouselLandscapePNGenerator).showNotification(it, source)
                        SMTNotificationType.CAROUSEL_PORTRAIT.type -> (generator as SMTCarouselPortraitPNGenerator).showNotification(it, source)
                        SMTNotificationType.GIF.type -> (generator as SMTRichGifPNGenerator).showNotification(context, it, source)
                        SMTNotificationType.AUDIO.type -> (generator as SMTRichAudioPNGenerator).showNotification(context, it, source)
                        SMTNotificationType.BIG_IMAGE.type -> (generator as SMTRichImagePNGenerator).showNotification(context, it, source)
                        else -> (generator as SMTSimplePNGenerator).showNotification(context, it)
                    }
                }
            }
            // A scheduled notification that is not snoozed is recorded once shown
            if(cachedData?.mIsScheduledPN == 1){
                // The scheduled-shown event is recorded only when mIsScheduledPN is 1 and
                // mIsSnoozedNotification is 0.
                if(cachedData?.mIsSnoozedNotification == 0){
                    PushEventRecorder.getInstance(context).recordScheduledShown(
                        cachedData?.mTrid,
                        notifData,
                        source,
                        cachedData!!
                    )
                }
            }
        }

        // Schedule the event worker
        SMTWorkerScheduler.getInstance().checkStatusAndScheduleEventWorker(context)

        return true
    }

    /**
     * Parses notifData on every call; a model held from an earlier call is not reused.
     */
    fun parseNotificationData(
        notifData: String,
        source: Int
    ): SMTNotificationData? {
        // A new NotificationParser is created for each parse.
        return NotificationParser().parse(notifData, source)
    }

    /**
     * Returns false only for non-Smartech payloads. A null parse result, a missing trid, or a
     * successful display all return true. Unlike handleNotification, it skips the SDK and opt-in
     * checks, the scheduling path and the render-mode listener.
     */
    fun processNotification(context: Context, notifData: String, source: Int):Boolean{
        val cachedData = parseNotificationData(notifData, source)
        cachedData?.let {

            if(!it.isFromSmartech){
                SMTLogger.i(tag, "Notification source is not Smartech.")
                return false
            }

            // This uses isNullOrEmpty, so an empty trid is also skipped, and the method reports
            // true without showing anything.
            if (it.mTrid.isNullOrEmpty()) {
                SMTLogger.w(tag, "Notification transaction id is null")
                return true
            }

            notificationGeneratorProvider.getGenerator(it.mNotificationType!!, context)
                .also { generator ->
                    when (it.mNotificationType?.toLowerCase() ?: SMTNotificationType.SIMPLE.type) {
                        SMTNotificationType.CAROUSEL_LANDSCAPE.type -> (generator as SMTCarouselLandscapePNGenerator).showNotification(it, source)
                        SMTNotificationType.CAROUSEL_PORTRAIT.type -> (generator as SMTCarouselPortraitPNGenerator).showNotification(it, source)
                        SMTNotificationType.GIF.type -> (generator as SMTRichGifPNGenerator).showNotification(context, it, source)
                        SMTNotificationType.AUDIO.type -> (generator as SMTRichAudioPNGenerator).showNotification(context, it, source)
                        SMTNotificationType.BIG_IMAGE.type -> (generator as SMTRichImagePNGenerator).showNotification(context, it, source)
                        else -> (generator as SMTSimplePNGenerator).showNotification(context, it)
                    }
                }
        }

        return true
    }
}
