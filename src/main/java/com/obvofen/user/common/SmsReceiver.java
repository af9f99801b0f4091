/*
 * Runs on each incoming SMS broadcast and forwards only its digits within the app.
 */
package com.obvofen.user.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.SmsMessage;

/** Hands the digits of an incoming SMS to the OTP screen, which listens for the local broadcast "otp". */
public class SmsReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        StringBuilder body = new StringBuilder();
        // A long SMS arrives in several parts, so the bodies are joined in order before filtering.
        for (SmsMessage message : Telephony.Sms.Intents.getMessagesFromIntent(intent))
            body.append(message.getMessageBody());
        // \\D removes every non-digit, so the body "Code: 4821." becomes "4821";
        // LocalBroadcastManager keeps the broadcast inside this process.
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("otp")
                .putExtra("message", body.toString().replaceAll("\\D", "")));
    }
}
