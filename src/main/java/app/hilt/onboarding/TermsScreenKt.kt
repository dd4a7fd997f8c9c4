/*
 * Renders the onboarding terms screen: a logo backdrop plus a bottom sheet with a title, text
 * containing tappable terms and privacy spans, and a continue button. TermsScreen reads the view
 * model's loading state and link URLs and passes plain lambdas down through TermsBottomSheet and
 * TermsContent, so those composables depend only on values and callbacks. Pressing continue calls
 * updateVisibility, then in a background coroutine marks the screen seen, runs the submit action
 * and logs the selected event, in that order.
 */
package app.hilt.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.material.Text
import androidx.lifecycle.viewModelScope
import app.analytics2.OnboardingTermsConditionsSelectedEvent
import app.norvatix.ui.BottomSheetDialog
import app.ui.components.PrimaryButton
import app.model.PrimaryButtonModel
import app.ui.theme.AppDimens
import app.ui.theme.AppTextStyles
import app.ui.theme.LocalAppColors
import app.ui2.RotatingModifier
import fi.taksitampere.mobile.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A new RotatingModifier is built and applied to an empty Modifier chain on every recomposition.
 */
@Composable
fun LogoContent() = Image(
    painter = painterResource(R.drawable.ic_logo),
    contentDescription = "Logo",
    modifier = RotatingModifier().invoke(Modifier),
    alignment = Alignment.Center
)

@Composable
fun TermsScreen(viewModel: OnboardingTermsAndConditionsViewModel) {
    // observeAsState yields null until the LiveData holds a value, hence the false fallback passed
    // below.
    val isLoading by viewModel.loadingState.observeAsState()

    // Both handlers feed the same linkClickListener, so the listener can only tell them apart by
    // the URL it receives.
    fun onTermsClick() = viewModel.linkClickListener(viewModel.termsLink.url)
    fun onPrivacyClick() = viewModel.linkClickListener(viewModel.privacyLink.url)
    fun onContinueClick() {
        viewModel.updateVisibility(2)
        // The three steps run in sequence in one coroutine: the selected event is logged only
        // after the suspend submitAction returns, and an exception in markSeen or submitAction
        // skips the later steps.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.tracker.markSeen()
            viewModel.submitAction()
            viewModel.useCase.execute(OnboardingTermsConditionsSelectedEvent)
        }
    }
    TermsBottomSheet(
        isLoading = isLoading ?: false,
        onTermsClick = { onTermsClick() },
        onPrivacyClick = { onPrivacyClick() },
        onContinueClick = { onContinueClick() }
    )
}


@Composable
fun TermsBottomSheet(
    isLoading: Boolean,
    onTermsClick: () -> Unit,
    onPrivacyClick: () -> Unit,
    onContinueClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(LocalAppColors.current.background),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 0.3 and 0.7 weights split the leftover height, putting the logo about three tenths
        // of the way down the column.
        Spacer(modifier = Modifier.weight(0.3f))
        LogoContent()
        Spacer(modifier = Modifier.weight(0.7f))
    }
    // With an empty onDismiss, nothing happens here when the sheet reports a dismissal.
    BottomSheetDialog(
        onDismiss = {},
        content = {
            TermsContent(
                isLoading = isLoading,
                onTermsClick = onTermsClick,
                onPrivacyClick = onPrivacyClick,
                onContinueClick = onContinueClick
            )
        }
    )
}

@Composable
fun TermsLinks(
    onTermsClick: () -> Unit,
    onPrivacyClick: () -> Unit
) {
    val appName = stringResource(id = R.string.app_name)
    val terms = stringResource(id = R.string.onboarding_term_conditions_description_link)
    val privacy = stringResource(id = R.string.onboarding_privacy_policy_description_link)
    // The description is formatted with both link labels, so they appear verbatim in it and can be
    // located by text search below.
    val description = stringResource(
        R.string.onboarding_term_conditions_description,
        appName,
        terms,
        privacy
    )
    val linkStyle = SpanStyle(
        textDecoration = TextDecoration.Underline,
    )
    // indexOf returns the first match; for example, in "Accept Terms and Privacy" with terms
    // "Terms", termsStart is 7 and the span covers offsets 7 until 12.
    val termsStart = description.indexOf(terms)
    val privacyStart = description.indexOf(privacy)
    // The text is appended once and the two underline styles are layered over the label ranges,
    // whose end index is exclusive.
    val annotated = buildAnnotatedString {
        append(description)
        addStyle(
            linkStyle,
            start = termsStart,
            end = termsStart + terms.length
        )
        addStyle(
            linkStyle,
            start = privacyStart,
            end = privacyStart + privacy.length
        )
    }
    // The tap handler checks the tapped character offset against the same ranges used for styling,
    // so only the underlined text reacts and other taps do nothing.
    ClickableText(
        text = annotated,
        modifier = Modifier.fillMaxWidth(),
        style = AppTextStyles.displayTypography.bodyText.copy(
            color = LocalAppColors.current.primaryVariant
        ),
        // Opens the link whose text span contains the tapped offset
        onClick = {
            if (it in termsStart until termsStart + terms.length) {
                onTermsClick.invoke()
            } else if (it in privacyStart until privacyStart + privacy.length) {
                onPrivacyClick.invoke()
            }
        }
    )
}


@Composable
fun TermsContent(
    isLoading: Boolean,
    onTermsClick: () -> Unit,
    onPrivacyClick: () -> Unit,
    onContinueClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .background(LocalAppColors.current.surface),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.onboarding_TC_title),
            style = AppTextStyles.bodyTypography.heading4
        )
        Spacer(
            modifier = Modifier
                .height(
                    AppDimens.SpaceMediumAlt2
                )
        )
        TermsLinks(onTermsClick, onPrivacyClick)
        // The testTag gives UI tests a stable handle on the button; isLoading comes from the view
        // model's loadingState via TermsScreen.
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppDimens.SpaceMediumAlt2)
                .testTag(
                    "OnboardingTermsAndConditionsContinueButton"
                ),
            model = PrimaryButtonModel(
                title = stringResource(id = R.string.continue_button_input),
                isLoading = isLoading,
                onClick = { onContinueClick() }
            )
        )
    }
}
