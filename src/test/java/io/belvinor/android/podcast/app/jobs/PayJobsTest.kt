package io.belvinor.android.podcast.app.jobs

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.pay.transaction.view.TransactionListActivity
import io.belvinor.android.podcast.app.pay.wallet.view.WalletActivity
import io.belvinor.android.podcast.app.start.AppHost
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The pay jobs: wallet, recharge, purchases and their records, against the stand-in billing. */
@RunWith(RobolectricTestRunner::class)
class PayJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            AppHost.startServer()
        }
    }

    private fun wallet(link: String = "cosmos://page.cos/wallet"): Activity {
        val wallet = AppHost.open(link)
        assertTrue("${wallet?.javaClass}", wallet is WalletActivity)
        return wallet!!
    }

    private fun balanceShown(wallet: Activity): String {
        val amount = wallet.findViewById<TextView>(R.id.tvAmount)
        AppHost.waitFor("balance") { amount.text.isNotEmpty() }
        return amount.text.toString()
    }

    private fun deposits() = AppHost.server.table("deposits").filter { it.get("uid").asString == "u1" }

    /** Recharges [price] yuan from the wallet's recharge row; the test pays the deposit it left. */
    private fun rechargePaid(price: Int): BigDecimal {
        val before = deposits().size
        val wallet = wallet()
        val balance = balanceShown(wallet)
        wallet.findViewById<View>(R.id.layWalletRecharge).performClick()
        AppHost.idle()
        AppHost.follow(wallet)
        val sheet = AppHost.dialog()!!.window!!.decorView
        val row = listOf(R.id.layPrice1r1, R.id.layPrice1r2, R.id.layPrice1r3, R.id.layPrice2r1)
            .map { sheet.findViewById<View>(it) }
            .first { it.findViewById<TextView>(R.id.tvPrice).text == "$price" }
        row.performClick()
        sheet.findViewById<View>(R.id.tvRecharge).performClick()
        AppHost.waitFor("deposit") { deposits().size > before }
        val deposit = deposits().last()
        assertEquals(price * 100L, deposit.get("amount").asLong)
        // the stand-in billing leaves it unpaid; only the test's own call pays it
        assertEquals("PENDING", deposit.get("status").asString)
        assertEquals(balance, balanceShown(wallet()))
        assertTrue(AppHost.server.markDepositPaid(deposit.get("id").asString))
        return BigDecimal(balance) + BigDecimal(price)
    }

    @Test
    fun rechargeShowsInTheWalletAndTheTransactionRecord() {
        AppHost.loginByPhone("13800000001")
        val balance = rechargePaid(6)
        val wallet = wallet()
        assertEquals(0, balance.compareTo(BigDecimal(balanceShown(wallet))))
        wallet.findViewById<View>(R.id.layTransactionRecord).performClick()
        AppHost.idle()
        val records = AppHost.follow(wallet)
        assertTrue("${records?.javaClass}", records is TransactionListActivity)
        val list = records!!.findViewById<RecyclerView>(R.id.rvList)
        AppHost.waitFor("the recharge record") {
            list.findViewById<TextView>(R.id.tvAmount)?.text?.contains("6") == true
        }
    }

    @Test
    fun redeemCodeOpensTheVoucherSheetAndRefusesAnUnknownCode() {
        AppHost.loginByPhone("13800000001")
        wallet("cosmos://page.cos/redeemCode")
        val sheet = AppHost.dialog()!!.window!!.decorView
        val toasts = ShadowToast.shownToastCount()
        sheet.findViewById<EditText>(R.id.etCodeInput).setText("NOPE-123")
        sheet.findViewById<View>(R.id.tvConfirmExchange).performClick()
        AppHost.waitFor("refusal") { ShadowToast.shownToastCount() > toasts }
        assertEquals("this code is not valid", ShadowToast.getTextOfLatestToast())
    }
}
