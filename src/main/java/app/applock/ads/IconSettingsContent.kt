/*
 * Builds the icon-disguise settings screen as Scaffold content: a note, a row of three disguise
 * icons and a row with the app's own icon. One remembered MutableState holds the current choice.
 * Each tile's click handler is an IconChoiceAction bound to that state, to onSelect and to the
 * tile's own index. Every tile reads the state to decide whether to draw its check mark. A tap on
 * a different tile writes the state and calls onSelect once, and recomposition then moves the mark
 * to the tapped tile.
 */
package app.applock.ads

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.appyhigh.applock.R

/**
 * Keeps the starting icon and the selection callback, and is itself a function of padding,
 * composer and change flags. That lets an instance be handed straight to a slot that expects that
 * content shape. All drawing is done by Content.
 */
class IconSettingsContent(
    private val initialIcon: AppIcon,
    private val onSelect: (AppIcon) -> Unit,
) : (PaddingValues, Composer, Int) -> Unit {
    // The compiled `(PaddingValues) -> Unit` shape of a Scaffold's content.
    private val content: @Composable (PaddingValues) -> Unit = { Content(it) }

    /**
     * Passes the padding, composer and change flags through untouched to the stored lambda. The
     * cast to ComposableLambda is what lets this plain three-argument call reach the composable
     * body in Content.
     */
    override fun invoke(values: PaddingValues, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(values, composer, changed)
    }

    /**
     * initialIcon is read only on the first composition. Because state is remembered, a later
     * different initialIcon does not reset the selection.
     */
    @Composable
    fun Content(values: PaddingValues) {
        // Used only to read the app name for the label under the fourth tile.
        val context = LocalContext.current
        // Read once here and shared by the background and tint of all four check marks.
        val colorScheme = MaterialTheme.colorScheme
        // Shared selection state; every icon's click action writes into it.
        val state = remember { mutableStateOf(initialIcon) }
        // The Scaffold padding is applied first, so the fixed 4dp horizontal and 16dp vertical
        // spacing is added inside the insets rather than replacing them.
        Column(
            modifier = Modifier
                .padding(values)
                .padding(horizontal = 4.dp, vertical = 16.dp),
            Arrangement.Center,
            Alignment.CenterHorizontally,
        ) {
            Text(
                text = "This feature allows you to disguise an app by changing it's icon to any of the options given below. This shall trick an intruder into thinking that it is a calculator, compass or recorder.",
                modifier = Modifier.padding(16.dp),
                style = MaterialTheme.typography.bodySmall,
            )

            // Each of the three Boxes in this row has weight 1, so they split the width equally,
            // and aspectRatio(1) makes each one square. For example, a 300dp row gives three tiles
            // of 100dp by 100dp.
            Row(
                Modifier.fillMaxWidth(1.0f),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                // TopEnd alignment puts the check mark in the tile's top-right corner. The Column
                // is emitted before the Icon, so the mark is drawn over the image.
                Box(
                    modifier = Modifier
                        .aspectRatio(1.0f)
                        .weight(1.0f, fill = true),
                    contentAlignment = Alignment.TopEnd,
                ) {
                    Column(
                        modifier = Modifier.padding(10.dp, 20.dp),
                        Arrangement.Top,
                        Alignment.CenterHorizontally
                    ) {
                        // Each tile's painter, label and index must agree with the mapping in
                        // IconChoiceAction. Here the calculator image pairs with index 0.
                        Image(
                            painter = painterResource(R.drawable.ic_calculator_icon),
                            contentDescription = "App Icon",
                            modifier = Modifier
                                .size(100.dp)
                                .clip(MaterialTheme.shapes.large)
                                .clickable(onClick = remember(onSelect) {
                                    // Remembered with onSelect as the key, so one action object is
                                    // reused across recompositions and rebuilt only when a new
                                    // callback arrives. The state object itself is stable for the
                                    // life of this composition, so it is not part of the key.
                                    IconChoiceAction(onSelect, state, 0)
                                })
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        Text(
                            text = "Calculator",
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }

                    // Reading state.value here subscribes this tile to the selection. When any
                    // IconChoiceAction writes a new value, this condition is re-evaluated and the
                    // mark appears or disappears.
                    if (state.value == AppIcon.CALCULATOR) {
                        // The top padding sits outside the background, then the background is
                        // filled, then the inner 8dp padding surrounds an icon of
                        // SwitchDefaults.IconSize. The result is a tinted square badge offset
                        // slightly from the top edge.
                        Icon(
                            Icons.Filled.Check,
                            contentDescription = null,
                            modifier = Modifier
                                .padding(top = 8.dp)
                                .clip(MaterialTheme.shapes.large)
                                .background(colorScheme.secondaryContainer, RectangleShape)
                                .padding(8.dp)
                                .size(SwitchDefaults.IconSize),
                            tint = colorScheme.primary
                        )
                    }
                }


                // This tile has the same layout as the calculator tile, but it is bound to index 1
                // and AppIcon.COMPASS.
                Box(
                    modifier = Modifier
                        .aspectRatio(1.0f)
                        .weight(1.0f, fill = true),
                    contentAlignment = Alignment.TopEnd,
                ) {
                    Column(
                        modifier = Modifier.padding(10.dp, 20.dp),
                        Arrangement.Top,
                        Alignment.CenterHorizontally
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_compass_icon),
                            contentDescription = "App Icon",
                            modifier = Modifier
                                .size(100.dp)
                                .clip(MaterialTheme.shapes.large)
                                .clickable(onClick = remember(onSelect) {
                                    // Index 1 resolves to COMPASS inside IconChoiceAction.
                                    IconChoiceAction(onSelect, state, 1)
                                })
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        Text(
                            text = "Compass",
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                    // The mark shows only while the shared state holds COMPASS.
                    if (state.value == AppIcon.COMPASS) {
                        Icon(
                            Icons.Filled.Check,
                            contentDescription = null,
                            modifier = Modifier
                                .padding(top = 8.dp)
                                .clip(MaterialTheme.shapes.large)
                                .background(colorScheme.secondaryContainer, RectangleShape)
                                .padding(8.dp)
                                .size(SwitchDefaults.IconSize),
                            tint = colorScheme.primary
                        )
                    }
                }
                // This tile has the same layout again, bound to index 2 and AppIcon.RECORDER.
                Box(
                    modifier = Modifier
                        .aspectRatio(1.0f)
                        .weight(1.0f, fill = true),
                    contentAlignment = Alignment.TopEnd,
                ) {
                    Column(
                        modifier = Modifier.padding(10.dp, 20.dp),
                        Arrangement.Top,
                        Alignment.CenterHorizontally
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_recorder_icon),
                            contentDescription = "App Icon",
                            modifier = Modifier
                                .size(100.dp)
                                .clip(MaterialTheme.shapes.large)
                                .clickable(onClick = remember(onSelect) {
                                    // Index 2 resolves to RECORDER inside IconChoiceAction.
                                    IconChoiceAction(onSelect, state, 2)
                                })
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        Text(
                            text = "Recorder",
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                    // The mark shows only while the shared state holds RECORDER.
                    if (state.value == AppIcon.RECORDER) {
                        Icon(
                            Icons.Filled.Check,
                            contentDescription = null,
                            modifier = Modifier
                                .padding(top = 8.dp)
                                .clip(MaterialTheme.shapes.large)
                                .background(colorScheme.secondaryContainer, RectangleShape)
                                .padding(8.dp)
                                .size(SwitchDefaults.IconSize),
                            tint = colorScheme.primary
                        )
                    }
                }
            }

            // This row holds a single tile. Its Box has no weight or aspect ratio, so it wraps its
            // content, and SpaceEvenly centres it horizontally.
            Row(
                Modifier.fillMaxWidth(1.0f),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                Box(
                    contentAlignment = Alignment.TopEnd,
                ) {
                    Column(
                        modifier = Modifier.padding(10.dp, 20.dp),
                        Arrangement.Top,
                        Alignment.CenterHorizontally
                    ) {
                        // Shows the launcher foreground drawable, so the user sees the undisguised
                        // icon as this option.
                        Image(
                            painter = painterResource(R.drawable.ic_launcher_foreground),
                            contentDescription = "App Icon",
                            modifier = Modifier
                                .size(100.dp)
                                .clip(MaterialTheme.shapes.large)
                                .clickable(onClick = remember(onSelect) {
                                    // Index 3 is not matched by any explicit branch in
                                    // IconChoiceAction, so it falls to the else branch and selects
                                    // ORIGINAL.
                                    IconChoiceAction(onSelect, state, 3)
                                })
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        // The label comes from the app_name string resource, so it shows whatever
                        // name the app is built with instead of fixed text.
                        Text(
                            text = context.getString(R.string.app_name),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }

                    // The mark shows only while the shared state holds ORIGINAL. This is also what
                    // the screen starts with when initialIcon is ORIGINAL.
                    if (state.value == AppIcon.ORIGINAL) {
                        Icon(
                            Icons.Filled.Check,
                            contentDescription = null,
                            modifier = Modifier
                                .padding(top = 8.dp)
                                .clip(MaterialTheme.shapes.large)
                                .background(colorScheme.secondaryContainer, RectangleShape)
                                .padding(8.dp)
                                .size(SwitchDefaults.IconSize),
                            tint = colorScheme.primary
                        )
                    }
                }
            }
        }
    }

}
