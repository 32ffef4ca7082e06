/*
 * Builds the dashboard screen as a modal navigation drawer wrapping a scaffold whose top bar,
 * bottom bar and body come from other composables. The selected tab index lives here: the bottom
 * bar reports taps through a callback that writes it back, and the content composable gets the
 * same index along with the scaffold padding. The tab bodies below each take that padding; one
 * lists three dashboard items and the others show centred text in the shared font.
 */
package ir.lorvavio.parsian.view.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ir.lorvavio.parsian.R

/**
 * Every Text in this file uses this family, which declares only a Normal-weight face.
 */
val IranFont = FontFamily(
    Font(R.font.benyamin, FontWeight.Normal)
)

@Composable
fun ParsianDashboard() {

    // The drawer starts closed; the top bar gets both this state and the scope, since opening or
    // closing a DrawerState is a suspend call.
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    val scope = rememberCoroutineScope()
    // Starts at 0, and remember keeps it across recompositions but not across activity recreation.
    var selectedTab by remember { mutableIntStateOf(0) }

    // List order fixes the index each label has in selectedTab.
    val tabs = listOf(
        "داشبورد",
        "بازدیدها",
        "سفارشات",
        "گزارشات"
    )

    ModalNavigationDrawer(

        drawerState = drawerState,
        drawerContent = {
            DashboardDrawerContent()
        }

    ) {

        // Setting selectedTab from the bottom bar recomposes both the bar and the content with the
        // new index.
        Scaffold(

            topBar = {
                ParsianDashboardTopBar(
                    scope = scope,
                    drawerState = drawerState
                )
            },

            bottomBar = {
                ParsianDashboardBottomBar(
                    tabs = tabs,
                    selectedTab = selectedTab,
                    onTabSelected = { selectedTab = it }
                )
            }

        ) { padding ->

            ParsianDashboardContent(
                selectedTab = selectedTab,
                padding = padding
            )

        }
    }
}

@Composable
fun DashboardTab(padding: PaddingValues) {

    // The scaffold inset is applied first so items clear the bars, then a further 16dp margin
    // inside it.
    LazyColumn(
        modifier = Modifier
            .padding(padding)
            .padding(16.dp)
    ) {

        item {
            DashboardTabItem10()
        }

        item {
            DashboardTabItem12()
        }

        item {
            DashboardTabItem14()
        }
    }
}

@Composable
fun VisitsTab(padding: PaddingValues) {

    // fillMaxSize comes before padding, so the text is centred within the area between the bars.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding),
        contentAlignment = Alignment.Center
    ) {

        Text(
            text = "لیست بازدیدهای امروز (بعداً اضافه می‌کنیم)",
            fontFamily = IranFont
        )
    }
}

@Composable
fun OrdersTab(padding: PaddingValues) {

    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding),
        contentAlignment = Alignment.Center
    ) {

        Text(
            text = "سفارشات",
            fontFamily = IranFont
        )
    }
}

@Composable
fun ReportsTab(padding: PaddingValues) {

    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding),
        contentAlignment = Alignment.Center
    ) {

        Text(
            text = "گزارش فروش",
            fontFamily = IranFont
        )
    }
}
