// Stand-in for a payment UI value type: passed through only.
package com.stripe.android.financialconnections.features.notice;

public class NoticeSheetState {
    public static class NoticeSheetContent {
        public static class UpdateRequired extends NoticeSheetContent {
        }
    }
}
