/*
 * Draws the login screen from LoginViewModel state. LoginScreen turns the loading flag and welcome
 * title LiveData into Compose state, and LoginBody lays out a full-screen primary-colored
 * ConstraintLayout. LogoHeader, with the logo and title, is centered in it, and a status indicator
 * is added beside the header only while loading. The title color is chosen at draw time so the
 * text stays readable on the primary background.
 */
package app.login

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.ConstraintLayout
import app.ui.components.StatusIndicator
import app.ui.theme.AppColors
import app.ui.theme.AppTextStyles
import app.ui2.isColorLight
import app.ui2.isContrastSufficient
import fi.taksitampere.mobile.R

@Composable
fun LoginScreen(viewModel: LoginViewModel) {
  // The initial values are used until each LiveData emits, so the loader starts hidden and the
  // title starts as an empty string rather than null.
  val showLoader by viewModel.loadingState.observeAsState(false)
  val welcomeTitle by viewModel.welcomeTitle.observeAsState("")
  LoginBody(showLoader, welcomeTitle)
}

@Composable
fun LoginBody(showLoader: Boolean, title: String) {
  ConstraintLayout(modifier = Modifier
      .fillMaxWidth()
      .fillMaxHeight()
      .background(AppColors.getPrimaryColor())
  ) {
    val (logo, loading) = createRefs()

    // Linking all four sides to the parent centers the header in the layout.
    LogoHeader(title, Modifier.constrainAs(logo) {
      start.linkTo(parent.start)
      end.linkTo(parent.end)
      top.linkTo(parent.top)
      bottom.linkTo(parent.bottom)
    })

    if (showLoader) {
      // The indicator's start is linked to the header's end, so it is placed after the header and
      // centered vertically in the parent.
      StatusIndicator(modifier = Modifier.constrainAs(loading) {
        start.linkTo(logo.end)
        end.linkTo(parent.end)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
      }, color = MaterialTheme.colors.onPrimary
      )
    }
  }
}

@Composable
fun LogoHeader(text: String? = null, modifier: Modifier = Modifier) {
  Column(modifier.fillMaxSize(), Arrangement.Top, Alignment.CenterHorizontally) {
    Image(
        painter = painterResource(id = R.drawable.ic_logo_white),
        contentDescription = "",
        alignment = Alignment.Center
    )
    // LoginBody always passes a non-null String, so this block always runs on that path; only
    // other callers can skip the title by leaving text null.
    text?.let {
      val titleStyle = AppTextStyles.headingTypography.heading3
      val primaryColor = Color(AppColors.getPrimaryColor().toArgb())
      // Falls back to plain black or white when the theme color does not contrast enough with the background
      val textColor = if (isContrastSufficient(primaryColor, MaterialTheme.colors.onPrimary)) {
        MaterialTheme.colors.onPrimary
      } else {
        // The primary color is tested here as an ARGB int: a light primary gets black text and a
        // dark one gets white.
        if (isColorLight(AppColors.getPrimaryColor().toArgb())) Color.Black else Color.White
      }
      Text(
          text,
          Modifier.fillMaxWidth(),
          color = textColor,
          textAlign = TextAlign.Center,
          overflow = TextOverflow.Ellipsis,
          maxLines = 2,
          style = titleStyle
      )
    }
  }
}
