/*
 * Produces one starting value of a capacity-queue action request, picked by fieldIndex and handed
 * to v0.b_2.w; a missing request or missing field falls back to a fixed default instead of
 * failing.
 */
package app.ui2;

import cz.valrator.kontrola.data.CapacityQueueActionRequest;

public final class CapacityQueueRequestField implements M5.a_2 {
    /**
     * 0 picks the subject, 1 the body text, 2 the SMS flag and 3 the message channel; every other
     * value, negatives included, picks the whole request as JSON.
     */
    public final int fieldIndex;
    public final CapacityQueueActionRequest requestDto;

    public CapacityQueueRequestField(CapacityQueueActionRequest requestDto, int fieldIndex) {
        this.fieldIndex = fieldIndex;
        this.requestDto = requestDto;
    }

    @Override
    public final Object a() {
        switch (fieldIndex) {
            case 0: {
                CapacityQueueActionRequest dto = requestDto;
                String subject = dto != null ? dto.getSubject() : null;
                if (subject == null) {
                    subject = "";
                }
                return v0.b_2.w(subject);
            }
            case 1: {
                CapacityQueueActionRequest dto = requestDto;
                String bodyText = dto != null ? dto.getBodyText() : null;
                if (bodyText == null) {
                    bodyText = "";
                }
                return v0.b_2.w(bodyText);
            }
            case 2: {
                CapacityQueueActionRequest dto = requestDto;
                Boolean notifySmsValue = dto != null ? dto.getNotifySms() : null;
                boolean notifySms = notifySmsValue != null ? notifySmsValue : false;
                return v0.b_2.w(notifySms);
            }
            case 3: {
                CapacityQueueActionRequest dto = requestDto;
                String channel = dto != null ? dto.getMessageChannel() : null;
                if (channel == null) {
                    // A missing channel becomes "sms", whereas missing texts become empty strings
                    // and a missing flag becomes false.
                    channel = "sms";
                }
                return v0.b_2.w(channel);
            }
            default: {
                CapacityQueueActionRequest dto = requestDto;
                // Serialised with a new Gson on each call; with no request at all, null is passed
                // on rather than "".
                String request = dto != null ? new com.google.gson.Gson().toJson(dto) : null;
                return v0.b_2.w(request);
            }
        }
    }
}
