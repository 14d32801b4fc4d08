/*
 * Builds a 56dp-tall filter bar for the log screen. The bar has a leading clear button, shown only
 * while uiState.filtered is true, followed by a horizontally scrolling row of chips. An
 * AnimatedContent keyed on filtered swaps between the clear-button group and a narrow spacer. A
 * LazyRow after it holds the filter chip and, when uiState.shareable is true, a share chip. Both
 * chips are drawn by FilterChipItem, which styles an AssistChip with the app colors and animates
 * label and size changes. The composables keep no state of their own; every click is handed to a
 * caller-supplied lambda.
 */
package app.compose

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.cell.ui.getAppColors
import app.cell.ui.netMonsterPreview
import app.log.vm.LogUiFiltersState
import cz.lorrolin.netmonster.R
import cz.lorrolin.netmonster.utils.FilterOption

/**
 * A filter is set and sharing is allowed, so the preview shows the clear button and the share chip
 * together.
 */
@Preview
@Composable
fun PreviewFilterChips() {
    // All three callbacks stay at their no-op defaults, so clicking the chips or the clear button
    // in the preview does nothing.
    netMonsterPreview(content = {
        LogFilterRowNew(uiState = LogUiFiltersState(filter = FilterOption.KNOWN, shareable = true))
    })
}

/**
 * Layout is driven only by the filtered and shareable flags of uiState, so the row changes only
 * when the caller passes a new state; each callback defaults to an empty lambda.
 */
@Composable
fun LogFilterRowNew(
    uiState: LogUiFiltersState,
    modifier: Modifier = Modifier,
    onClearFilters: () -> Unit = {},
    onShareClick: () -> Unit = {},
    onFilterClick: () -> Unit = {},
) {
    // The fixed 56dp height gives the inner fillMaxHeight divider a bounded height to fill.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // No transitionSpec is given, so the library's default fade and size transition runs
        // whenever filtered flips. The LazyRow after it is pushed right or pulled back as this
        // content's width changes.
        AnimatedContent(
            targetState = uiState.filtered,
            content = { filtered ->
                // The clear button is only offered while a filter is active
                if (filtered) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Padding comes before size, so the 16dp and 8dp sit outside the 32dp
                        // square and the group takes 16 + 32 + 8 = 56dp before the divider.
                        // Background and border share the same 10dp shape so the fill stays inside
                        // the outline. Because clickable is applied after padding, only the 32dp
                        // square reacts to taps.
                        Box(
                            modifier = Modifier
                                .padding(
                                    start = 16.dp,
                                    end = 8.dp
                                )
                                .size(32.dp)
                                .background(
                                    color = getAppColors().surface,
                                    shape = RoundedCornerShape(10.dp)
                                )
                                .border(
                                    width = 1.dp,
                                    color = getAppColors().outline,
                                    shape = RoundedCornerShape(10.dp)
                                )
                                .clickable(
                                    onClick = onClearFilters
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.drive_close),
                                contentDescription = "Clear Filters",
                                tint = getAppColors().onSurface
                            )
                        }

                        // The divider fills the height left by the outer row after 8dp top and
                        // bottom padding, about 40dp of the 56dp bar.
                        VerticalDivider(
                            modifier = Modifier
                                .padding(vertical = 8.dp)
                                .fillMaxHeight(),
                            color = getAppColors().divider
                        )
                    }
                } else {
                    // This 8dp spacer adds to the LazyRow's 8dp start padding, so with no filter
                    // the first chip starts 16dp from the edge. That matches the clear button's
                    // 16dp start inset.
                    Spacer(modifier = Modifier.width(8.dp))
                }
            }
        )

        // In a Row, fillMaxWidth without a weight takes only the width left after the
        // AnimatedContent. The 16dp end padding lets the last chip scroll clear of the edge.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(
                start = 8.dp,
                end = 16.dp
            ),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            content = {
                item {
                    // The filter chip is always the first item, and its icon switches to the
                    // active drawable while a filter is set.
                    FilterChipItem(
                        label = stringResource(R.string.log_filters),
                        icon = if (uiState.filtered) R.drawable.toolbar_filter_active else R.drawable.toolbar_filter,
                        onClick = onFilterClick
                    )
                }
                if (uiState.shareable) {
                    // The share item exists only while shareable is true. Otherwise the list holds
                    // a single chip.
                    item {
                        // animateItem animates this chip's appearance and disappearance and moves
                        // its neighbours when the item is added or removed.
                        FilterChipItem(
                            label = stringResource(R.string.share_title),
                            icon = R.drawable.fab_share,
                            modifier = Modifier.animateItem(),
                            onClick = onShareClick
                        )
                    }
                }
            }
        )
    }
}

/**
 * The caller's modifier is applied before animateContentSize, so item modifiers such as
 * animateItem from the LazyRow are kept.
 */
@Composable
fun FilterChipItem(
    label: String,
    @DrawableRes icon: Int,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // When the label string changes, the new text fades in over 200ms while the old fades out.
    // SizeTransform with clip = true clips the text while the label's size animates.
    // animateContentSize then springs the whole chip to its new width with a low-bouncy,
    // low-stiffness spring. The leading icon has no content description, so only the label text
    // describes the chip.
    AssistChip(
        onClick = onClick,
        label = {
            AnimatedContent(
                targetState = label,
                transitionSpec = {
                    (fadeIn(tween(200)) + fadeIn(tween(200))) togetherWith
                        fadeOut(tween(200)) using
                        SizeTransform(clip = true)
                },
                label = "LabelAnimation",
                content = { targetLabel ->
                    Text(text = targetLabel)
                }
            )
        },
        modifier = modifier.animateContentSize(
            animationSpec = spring(
                dampingRatio = Spring.DampingRatioLowBouncy,
                stiffness = Spring.StiffnessLow
            )
        ),
        leadingIcon = {
            Icon(
                modifier = Modifier
                    .size(18.dp),
                painter = painterResource(icon),
                contentDescription = null
            )
        },
        shape = RoundedCornerShape(10.dp),
        colors = AssistChipDefaults.assistChipColors(
            containerColor = getAppColors().surface,
            labelColor = getAppColors().onSurface,
            leadingIconContentColor = getAppColors().onSurface
        ),
        elevation = AssistChipDefaults.assistChipElevation(
            elevation = 0.5.dp
        ),
        border = BorderStroke(1.dp, getAppColors().outline)
    )
}
