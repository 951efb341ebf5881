// Wallet transactions with paging.
package com.evtato.ecomm.ui.wallet_transactions;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtato.ecomm.AppTestBase;
import com.ixroro.orderme.R;

import org.junit.Test;

/**
 * Expected texts and counts are tied to the wallet data served for 9876543210, the number the test
 * signs in with.
 */
public class WalletTransactionsTest extends AppTestBase {

    @Test
    public void theWalletListsItsTransactionsPageAfterPageWithTheBalance() {
        signIn("9876543210");
        Activity wallet = openDrawerItem(R.id.nav_my_wallet);
        assertEquals("310", text(wallet.findViewById(R.id.tv_wallet_amount)));
        RecyclerView list = wallet.findViewById(R.id.recyclerView_transactions_list);
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("Cashback for order 1001 + ₹ 10", row(list, 0));
        assertEquals("Paid for orders 911,912 - ₹ 60", row(list, 6));

        // Showing row 9, the last of the first page, is what makes the list fetch the next page;
        // the returned text is not needed.
        row(list, 9);
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals("Paid for order 901 - ₹ 150", row(list, 10));
        assertEquals("Credit for order - + ₹ 300", row(list, 11));
        // Still 12 after the last row is shown, so reaching the end of the data adds no further
        // page.
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals(View.GONE, wallet.findViewById(R.id.tv_transactions_not_found).getVisibility());
    }

    /** Scrolls the row into view; its description and amount. */
    private String row(RecyclerView list, int position) {
        // scrollToPosition only requests the scroll; settle lets layout run so that a holder
        // exists for the position, and without it findViewHolderForAdapterPosition returns null.
        list.scrollToPosition(position);
        app.settle();
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // Each expected row has either a credit or a debit text, so joining both gives the one
        // that is set, such as "+ ₹ 10" in row 0.
        String amount = text(row.findViewById(R.id.tv_credit_transaction)) + text(row.findViewById(R.id.tv_debit_transaction));
        return text(row.findViewById(R.id.tv_transaction_desc)) + " " + amount;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
