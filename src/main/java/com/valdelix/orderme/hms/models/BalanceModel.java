/*
 * Mirrors the nested JSON of the balance reply: result, then transactionResponse, then
 * customerBalance. When Gson parses a reply that lacks one of these keys, that level is null, so
 * readers check each step.
 */
package com.valdelix.orderme.hms.models;

/**
 * Reply of the card balance enquiry.
 */
public class BalanceModel {

    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        private TransactionResponse transactionResponse;

        public TransactionResponse getTransactionResponse() {
            return transactionResponse;
        }
    }

    public static class TransactionResponse {
        private String customerBalance;

        public String getCustomerBalance() {
            return customerBalance;
        }
    }
}
