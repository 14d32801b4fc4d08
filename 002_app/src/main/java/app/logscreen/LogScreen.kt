/*
 * Renders the saved-cell log as a lazy list of sticky section headers, cell rows and an optional
 * native ad. Overlaid on the list are an overflow menu, an undo bar for a pending deletion and a
 * bottom filter row with a scroll-to-top chip. The view-model overload collects the filter and UI
 * flows and passes them, with view-model methods bound as callbacks, to the stateless overload,
 * which the preview also uses. Deletion takes two steps: a row's delete callback marks a cell,
 * then a non-null toDelete id in the filter state shows the undo bar and, five seconds later,
 * reaches onDeleteAll. One LazyListState is shared by the list, every cell row and the to-top
 * chip.
 */
package app.logscreen

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import cz.lorrolin.netmonster.R
import app.button.NativeAdBanner
import app.button.NetDropdownMenu
import app.button.NetDropdownTextItem
import app.button.rememberNativeAdState
import app.cell.ui.getAppColors
import app.theme.AppTypography
import app.cell.ui.netMonsterTheme
import app.compose.LogFilterRowNew
import app.compose.LogHeader
import app.log.vm.LogItem
import app.log.vm.LogUiFiltersState
import app.log.vm.LogUiState
import app.log.vm.LogViewModel
import cell.SavedCell
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Binds the view model to the stateless overload; only the navigation-style callbacks are left to
 * the caller, and clearing filters defaults to the view model's own method.
 */
@Composable
fun LogScreen(
    vm: LogViewModel,
    onItem: (SavedCell) -> Unit = {},
    onItemLongClick: (SavedCell) -> Unit = {},
    onAction: () -> Unit = {},
    onDeleteAllRequest: () -> Unit = {},
    onFilterAction: () -> Unit = {},
    onClearFilters: () -> Unit = vm::clearAllFilters,
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so the
    // screen keeps the last emitted value while stopped.
    val filters by vm.filterFlow.collectAsStateWithLifecycle()
    val uiState by vm.uiFlow.collectAsStateWithLifecycle()

    // Guess accept/reject and delete/keep are wired straight to the view model; onKeep and
    // onDeleteAll receive the Long id carried by filters.toDelete, not a SavedCell.
    LogScreen(
        filters = filters,
        uiState = uiState,
        onItem = onItem,
        onItemLongClick = onItemLongClick,
        onReject = vm::rejectGuess,
        onAccept = vm::acceptGuess,
        onAction = onAction,
        onFilterAction = onFilterAction,
        onDeleteAllRequest = onDeleteAllRequest,
        onClearFilters = onClearFilters,
        onDelete = vm::markToDelete,
        onKeep = vm::markToKeep,
        onDeleteAll = vm::deleteAllDeletable,
        onClearNew = vm::cancelAlarm,
    )
}

/**
 * Stateless screen: everything it shows comes from filters and uiState, and every user action
 * leaves through a callback, which lets the preview call it with defaults only.
 */
@Composable
fun LogScreen(
    filters: LogUiFiltersState,
    uiState: LogUiState,
    onItem: (SavedCell) -> Unit = {},
    onItemLongClick: (SavedCell) -> Unit = {},
    onReject: (SavedCell) -> Unit = {},
    onAccept: (SavedCell) -> Unit = {},
    onAction: () -> Unit = {},
    onFilterAction: () -> Unit = {},
    onDeleteAllRequest: () -> Unit = {},
    onClearFilters: () -> Unit = {},
    onDelete: (SavedCell) -> Unit = {},
    onKeep: (Long) -> Unit = {},
    onDeleteAll: (Long) -> Unit = {},
    onClearNew: () -> Unit = {},
) {
    val logItems = uiState.items
    val lazyState = rememberLazyListState()

    // With ads off, ad is null and any AdItem in the list composes to nothing.
    val ad = if (uiState.ads) rememberNativeAdState("YOUR_NATIVE_AD_UNIT_ID") else null

    // Highlighted new cells are cleared whenever the screen resumes
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        // In the view-model overload this is bound to cancelAlarm.
        onClearNew()
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding()
    ) {

        // The 80dp bottom padding lets the last rows scroll clear of the filter row and undo bar
        // that are drawn over the list.
        LazyColumn(
            modifier = Modifier,
            state = lazyState,
            contentPadding = PaddingValues(bottom = 80.dp),
        ) {
            // Iterating by index, rather than with items(), lets each cell look at the entry after
            // it to decide on its divider.
            for (index in logItems.indices) {
                when (val logItem = logItems[index]) {
                    is LogItem.HeaderItem -> {
                        // Lazy list keys must be unique across all entries, so header keys and
                        // cell ids must not collide; contentType lets Compose reuse a composition
                        // only for an entry of the same kind.
                        stickyHeader(key = logItem.key, contentType = "header") {
                            LogHeader(logItem.text)
                        }
                    }
                    is LogItem.CellItem -> {
                        item(key = logItem.id, contentType = "cell") {
                            // animateItem animates rows sliding into place when cells are
                            // inserted, removed or reordered.
                            Column(Modifier.animateItem()) {
                                LogFilterRowNew(
                                    logItem.cell,
                                    lazyState.isScrollInProgress,
                                    onClick = onItem,
                                    onLongClick = onItemLongClick,
                                    onReject = onReject,
                                    onAccept = onAccept,
                                    onDelete = onDelete,
                                )
                                // No divider right above the next section header
                                if (logItems.getOrNull(index + 1) !is LogItem.HeaderItem) {
                                    // For [Header, Cell A, Cell B, Header, Cell C], A gets a
                                    // divider and B does not; C gets one because getOrNull past
                                    // the end returns null, which is not a HeaderItem.
                                    HorizontalDivider(
                                        modifier = Modifier.padding(horizontal = 16.dp),
                                        color = getAppColors().divider
                                    )
                                }
                            }
                        }
                    }
                    is LogItem.AdItem -> {
                        // The key is fixed, so the list can hold at most one AdItem; a second one
                        // would repeat the key, which lazy lists reject.
                        item(key = "ad", contentType = "ad") {
                            val nativeAd = ad?.ad
                            // Until an ad is loaded, the item emits nothing and takes no height.
                            if (nativeAd != null) {
                                Column {
                                    NativeAdBanner(nativeAd, Modifier.animateItem())
                                    HorizontalDivider(
                                        modifier = Modifier.padding(horizontal = 16.dp),
                                        color = getAppColors().divider
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        // Nothing logged, or nothing that the filters let through
        if (logItems.isEmpty()) {
            // The message is centred over the empty list inside the same Box, so the menu and the
            // bottom filter row stay usable.
            Column(Modifier.align(Alignment.Center).padding(32.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(stringResource(R.string.log_empty_title), style = AppTypography.Body.regular, color = getAppColors().textPrimary)
                Text(stringResource(R.string.log_empty_subtitle), style = AppTypography.Body.small, color = getAppColors().textSecondary)
            }
        }

        // Overlaid at the top end of the list, not laid out above it.
        Row(
            modifier = Modifier.align(Alignment.TopEnd).height(54.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Menu visibility is local UI state; tapping outside or choosing the item sets it back
            // to false.
            var menuOpen by remember { mutableStateOf(false) }

            Box {
                IconButton(onClick = { menuOpen = true }) {
                    Icon(Icons.Default.MoreVert, contentDescription = stringResource(R.string.nav_more))
                }

                NetDropdownMenu(
                    expanded = menuOpen,
                    onDismissRequest = { menuOpen = false }
                ) {
                    // The menu closes before the request fires, so it is not left open behind
                    // whatever the callback shows.
                    NetDropdownTextItem(
                        text = stringResource(R.string.log_delete_all),
                        onClick = {
                            menuOpen = false
                            onDeleteAllRequest()
                        }
                    )
                }
            }
        }

        val background = getAppColors().material.background
        // Recomputed only when the theme background changes; the gradient runs from transparent to
        // opaque so rows fade out under the filter row.
        val gradientColors = remember(background) {
            listOf(background.copy(alpha = 0f), background.copy(alpha = 0.65f), background)
        }

        Column(modifier = Modifier.align(Alignment.BottomStart)) {
            // Switching toDelete between null and an id animates the undo bar in and out.
            AnimatedContent(targetState = filters.toDelete) { deletedId ->
                if (deletedId != null) {
                    // Example: a cell with id 42 is marked, toDelete becomes 42, and after 5000 ms
                    // onDeleteAll(42) runs. The effect is keyed on the id, so a different id
                    // starts a fresh 5-second wait, and the pending call is cancelled once this
                    // content leaves composition.
                    LaunchedEffect(deletedId) {
                        delay(5_000)
                        onDeleteAll(deletedId)
                    }

                    Surface(
                        modifier = Modifier
                            .padding(horizontal = 16.dp, vertical = 8.dp)
                            .fillMaxWidth(),
                        shape = RoundedCornerShape(10.dp),
                        color = getAppColors().surface,
                        shadowElevation = 4.dp,
                        border = getAppColors().border,
                    ) {
                        Row(
                            modifier = Modifier.padding(start = 16.dp, end = 8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = stringResource(R.string.log_deleted),
                                modifier = Modifier.weight(1f),
                                color = getAppColors().onSurface,
                                fontSize = 14.sp,
                            )

                            // clip comes before clickable so the ripple keeps the rounded shape,
                            // and padding comes after it so the padded area is also tappable.
                            Box(
                                modifier = Modifier
                                    .clip(RoundedCornerShape(10.dp))
                                    .clickable { onKeep(deletedId) }
                                    .padding(horizontal = 12.dp, vertical = 16.dp)
                            ) {
                                Text(
                                    text = stringResource(R.string.log_undo).uppercase(Locale.ROOT),
                                    color = getAppColors().material.primary,
                                    fontSize = 14.sp,
                                    style = AppTypography.Label.small,
                                )
                            }
                        }
                    }
                }
            }

            // The gradient sits behind the filter row, so list content scrolling underneath fades
            // instead of cutting off sharply.
            Row(
                modifier = Modifier
                    .background(Brush.verticalGradient(gradientColors))
                    .height(56.dp)
                    .padding(bottom = 8.dp)
            ) {
                // weight(1f) gives the filter row all width not taken by the to-top chip's box.
                LogFilterRowNew(filters, Modifier.weight(1f), onClearFilters, onFilterAction, onAction)

                Box(modifier = Modifier.padding(horizontal = 16.dp)) {
                    val scope = rememberCoroutineScope()
                    // derivedStateOf recomposes only when the boolean flips, not on every scroll
                    // offset. The chip shows once item 0 is no longer the first visible item.
                    val scrollToTopVisible by remember {
                        derivedStateOf { lazyState.firstVisibleItemIndex > 0 }
                    }

                    // Fades in over 500 ms and out over 200 ms, so the chip goes away faster than
                    // it appears.
                    androidx.compose.animation.AnimatedVisibility(
                        visible = scrollToTopVisible,
                        modifier = Modifier,
                        enter = fadeIn(tween(500)),
                        exit = fadeOut(tween(200)),
                        label = "ToTopButton",
                    ) {
                        ToTopButton(onClick = {
                            scope.launch {
                                // animateScrollToItem suspends, so it runs in the composition's
                                // coroutine scope, which is cancelled if the screen leaves
                                // composition.
                                lazyState.animateScrollToItem(0)
                            }
                        })
                    }
                }
            }
        }
    }
}

/**
 * Previews the stateless overload with default filter and UI state and no-op callbacks, so no view
 * model is needed.
 */
@Preview
@Composable
fun PreviewLogScreen() {
    netMonsterTheme {
        LogScreen(filters = LogUiFiltersState(), uiState = LogUiState())
    }
}

/**
 * Primary-coloured chip with a fixed "Top" label; animateContentSize uses a spring, so any change
 * in the chip's size animates instead of jumping.
 */
@Composable
fun ToTopButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    AssistChip(
        onClick = onClick,
        label = { Text("Top") },
        modifier = modifier.animateContentSize(spring(dampingRatio = 0.75f, stiffness = 200f)),
        leadingIcon = { Icon(Icons.Default.KeyboardArrowUp, contentDescription = null) },
        shape = RoundedCornerShape(10.dp),
        colors = AssistChipDefaults.assistChipColors(
            containerColor = getAppColors().material.primary,
            labelColor = getAppColors().material.onPrimary,
            leadingIconContentColor = getAppColors().material.onPrimary,
        ),
        elevation = AssistChipDefaults.assistChipElevation(elevation = 0.5.dp),
        border = getAppColors().border,
    )
}
