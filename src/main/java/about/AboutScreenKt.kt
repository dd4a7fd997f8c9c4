/*
 * Draws the about screen from an AboutViewModel. AboutScreen reads the view model's state and
 * turns each link tap into a coroutine that calls the matching view model method.
 * AboutScreenContent is a stateless layout that takes only the version text and three click
 * callbacks. The privacy policy, terms and conditions and feedback links sit in a weighted column
 * above the version text, which keeps the version at the bottom. Because the content takes plain
 * lambdas, it can be shown without any view model.
 */
package about

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.lifecycle.viewModelScope
import app.ui.components.CellText
import app.ui.components.ClickableCell
import app.ui.theme.AppColors
import app.ui.theme.AppTheme
import cells.CellModel
import fi.taksitampere.mobile.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.theme.AppDimens as Dimens

@Composable
internal fun AboutScreen(aboutViewModel: AboutViewModel) {
    // collectAsState subscribes to the view model's state flow, so the screen recomposes whenever
    // a new app version is written into the state. Until then the text shows the state's default
    // value.
    val state = aboutViewModel.state.collectAsState()

    // Only appVersion is read from the state. Each lambda below is the whole click behaviour for
    // one link.
    AboutScreenContent(
        appVersionInfo = state.value.appVersion,
        privacyPolicyClick = {
            aboutViewModel.viewModelScope.launch(Dispatchers.IO) {
                // Each tap starts its own coroutine on Dispatchers.IO inside viewModelScope, so
                // the suspend call runs off the main thread. Repeated taps run side by side rather
                // than being dropped, and unfinished calls are cancelled when the view model's
                // scope ends.
                aboutViewModel.privacyPolicyClicked()
            }
        },
        appFeedbackClick = {
            aboutViewModel.viewModelScope.launch(Dispatchers.IO) {
                aboutViewModel.appFeedbackClicked()
            }
        },
        termsAndConditionsClick = {
            aboutViewModel.viewModelScope.launch(Dispatchers.IO) {
                aboutViewModel.termsAndConditionsClicked()
            }
        }
    )
}

@Composable
fun AboutScreenContent(
    appVersionInfo: String,
    privacyPolicyClick: () -> Unit,
    appFeedbackClick: () -> Unit,
    termsAndConditionsClick: () -> Unit
) {
    Column {
        // Modifier.weight(1f) gives this inner column all the height left after the version text,
        // which pushes the version to the bottom of the outer column.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Divider(color = AppTheme.lineColors.divider)

            ClickableCell(
                modifier = Modifier.padding(horizontal = Dimens.contentPadding),
                onClick = {
                    privacyPolicyClick()
                },
                centerContent = {
                    Text(
                        color = AppColors.hyperlinkLight,
                        style = TextStyle(
                            textDecoration = TextDecoration.Underline
                        ),
                        modifier = Modifier
                            .padding(dimensionResource(id = R.dimen.mediumSpace)),
                        text = stringResource(id = R.string.about_menu_privacy_menu_title)
                    )
                }
            )

            ClickableCell(
                modifier = Modifier.padding(horizontal = Dimens.contentPadding),
                onClick = {
                    termsAndConditionsClick()
                },
                centerContent = {
                    Text(
                        color = AppColors.hyperlinkLight,
                        style = TextStyle(
                            textDecoration = TextDecoration.Underline
                        ),
                        modifier = Modifier
                            .padding(dimensionResource(id = R.dimen.mediumSpace)),
                        text = stringResource(id = R.string.info_menu_terms_menu_title)
                    )
                }
            )

            Divider(color = AppTheme.lineColors.divider)

            Spacer(modifier = Modifier.height(Dimens.sectionSpacing))

            // A plain heading built from a CellModel with null as its second argument.
            // sectionSpacing separates it from the legal links above.
            CellText(
                model = CellModel(stringResource(id = R.string.give_feedback_menu_title), null),
                color = AppTheme.textColors.primary
            )

            Divider(color = AppTheme.lineColors.divider)

            // Both feedback texts sit inside one ClickableCell with a single onClick, so tapping
            // either one calls appFeedbackClick. The callback is not told which text was tapped.
            ClickableCell(
                modifier = Modifier.padding(start = Dimens.contentPadding, end = Dimens.contentPadding),
                onClick = {
                    appFeedbackClick()
                },
                centerContent = {

                    Column {
                        // This text gets only horizontal padding, while the second gets padding on
                        // all sides, so the vertical gap between the two comes from the second
                        // text's padding.
                        Text(
                            color = AppColors.hyperlinkLight,
                            style = TextStyle(
                                textDecoration = TextDecoration.Underline
                            ),
                            modifier = Modifier
                                .padding(
                                    horizontal = dimensionResource(id = R.dimen.mediumSpace),
                                ),
                            text = stringResource(id = R.string.give_feedback_ok)
                        )

                        Text(
                            color = AppColors.hyperlinkLight,
                            style = TextStyle(
                                textDecoration = TextDecoration.Underline
                            ),
                            modifier = Modifier
                                .padding(dimensionResource(id = R.dimen.mediumSpace)),
                            text = stringResource(id = R.string.give_feedback_nok)
                        )
                    }
                }
            )

            Divider(color = AppTheme.lineColors.divider)
        }

        // This text sits outside the weighted column. It is centred across the full width, with
        // padding only below it.
        Text(
            text = appVersionInfo,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = Dimens.contentPadding),
            color = AppTheme.textColors.primary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.caption
        )
    }
}
