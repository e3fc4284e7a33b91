package io.belvinor.android.podcast.app.jobs

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.pay.transaction.view.TransactionListActivity
import io.belvinor.android.podcast.app.pay.wallet.view.WalletActivity
import io.belvinor.android.podcast.app.podcast.view.PodcastActivity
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

    private fun deposits(uid: String = "u1") = AppHost.server.table("deposits").filter { it.get("uid").asString == uid }

    private fun orders(uid: String, id: String) =
        AppHost.server.table("orders").filter { it.get("uid").asString == uid && it.get("pid").asString == id }

    /** Recharges [price] yuan from the wallet's recharge row; the test pays the deposit it left. */
    private fun rechargePaid(price: Int, uid: String = "u1"): BigDecimal {
        fun deposits() = deposits(uid)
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

    /** Picks [method] in the purchase sheet that [page] opened and taps its buy button. */
    private fun buyInSheet(page: Activity, method: Int) {
        var top: Activity? = page // the sheet's page starts once the tap is handled
        AppHost.waitFor("the purchase sheet") { top = AppHost.follow(top); AppHost.dialog()?.findViewById<View>(method) != null }
        val sheet = AppHost.dialog()!!.window!!.decorView
        sheet.findViewById<View>(method).performClick()
        sheet.findViewById<View>(R.id.tvBuy).performClick()
    }

    /** The paid episode's page, with its price; its buy button opens the purchase sheet. */
    private fun openEpisodeSheet(): Activity {
        val episode = AppHost.open("cosmos://page.cos/shownotes/e7")!!
        val price = (episode.findViewById<View>(R.id.tvBuyEpisode).parent as View).findViewById<TextView>(R.id.tvPrice)
        AppHost.waitFor("the episode's price") { price.isShown && price.text.toString() == "3" }
        episode.findViewById<View>(R.id.tvBuyEpisode).performClick()
        AppHost.idle()
        AppHost.follow(episode)
        AppHost.waitFor("the episode's sheet") { AppHost.dialog()?.findViewById<TextView>(R.id.tvEpi)?.text?.toString() == "Knife Skills Masterclass" }
        return episode
    }

    private fun listShows(link: String, text: String) {
        val page = AppHost.open(link)!!
        AppHost.waitFor("$text on $link") { AppHost.describe(page).contains(text) }
    }

    private fun owned(title: String) = listShows("cosmos://page.cos/purchasedList", title)

    @Test
    fun aPodcastAndASingleEpisodeAreBoughtWithTheWallet() {
        AppHost.loginByPhone("13800000002")
        val balance = rechargePaid(25, "u2")
        // the podcast: its pay page shows the price; Buy opens the sheet
        val pay = AppHost.open("cosmos://page.cos/payPodcast/p3")!!
        val price = pay.findViewById<TextView>(R.id.tvPrice)
        AppHost.waitFor("the price") { price.text.toString() == "9.90" }
        pay.findViewById<View>(R.id.tvBuy).performClick()
        AppHost.idle()
        buyInSheet(pay, R.id.layMethodWallet)
        AppHost.waitFor("the podcast's order") { orders("u2", "p3").any { it.get("status").asString == "COMPLETE" } }
        // done: the pay page gives way to the bought podcast's page
        AppHost.waitFor("the success view") { AppHost.dialog()?.findViewById<View>(R.id.tvDone)?.isShown == true }
        AppHost.dialog()!!.findViewById<View>(R.id.tvDone).performClick()
        var top: Activity? = pay
        AppHost.waitFor("the podcast page") { top = AppHost.follow(top); top is PodcastActivity && pay.isFinishing }
        // the single episode, from its page
        val episode = openEpisodeSheet()
        buyInSheet(episode, R.id.layMethodWallet)
        AppHost.waitFor("the episode's order") { orders("u2", "e7").any { it.get("status").asString == "COMPLETE" } }
        // the bought episode plays from the success view: the player gets its private media
        AppHost.waitFor("the episode's success view") { AppHost.dialog()?.findViewById<View>(R.id.layPlay)?.isShown == true }
        AppHost.dialog()!!.findViewById<View>(R.id.layPlay).performClick()
        AppHost.waitFor("e7's media") { AppHost.server.table("mediaKeys").any { it.get("_id").asString.endsWith(":e7") } }
        assertEquals(0, (balance - BigDecimal("12.90")).compareTo(BigDecimal(balanceShown(wallet()))))
        owned("Small Numbers")
        owned("Knife Skills Masterclass")
        listShows("cosmos://page.cos/transactionList", "Knife Skills Masterclass")
    }

    @Test
    fun alipayAndWechatOrdersStayUnpaidUntilTheTestPaysThem() {
        AppHost.loginByPhone("13800000003")
        for (method in listOf(R.id.layMethodAlipay, R.id.layMethodWechat)) {
            val episode = openEpisodeSheet()
            val before = AppHost.server.table("orders").size
            buyInSheet(episode, method)
            AppHost.waitFor("an order") { AppHost.server.table("orders").size > before }
        }
        val uid = AppHost.server.table("orders").last().get("uid").asString
        val made = orders(uid, "e7")
        assertEquals(made.toString(), listOf("PENDING", "PENDING"), made.map { it.get("status").asString })
        val records = AppHost.open("cosmos://page.cos/transactionList")!!
        AppHost.waitFor("the empty record list") { records.findViewById<RecyclerView>(R.id.rvList).adapter != null }
        AppHost.idle()
        val listed = mutableListOf<String>()
        fun walk(v: View) { (v as? TextView)?.let { listed += it.text.toString() }; (v as? ViewGroup)?.let { g -> (0 until g.childCount).forEach { walk(g.getChildAt(it)) } } }
        walk(records.findViewById(R.id.rvList))
        assertTrue(listed.toString(), listed.none { it.contains("Knife Skills") })
        assertTrue(AppHost.server.markOrderPaid(made.last().get("id").asString))
        owned("Knife Skills Masterclass")
    }

    @Test
    fun aRedeemCodeGivesItsPodcastOnce() {
        AppHost.loginByPhone("13800000004")
        wallet("cosmos://page.cos/redeemCode")
        val sheet = AppHost.dialog()!!.window!!.decorView
        sheet.findViewById<EditText>(R.id.etCodeInput).setText("SMALL-NUMBERS-1")
        sheet.findViewById<View>(R.id.tvConfirmExchange).performClick()
        // the sheet turns to its success view once the code is taken; the list is opened after it
        AppHost.waitFor("the redeemed sheet") { AppHost.dialog()?.findViewById<View>(R.id.tvComplete)?.isShown == true }
        owned("Small Numbers")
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
