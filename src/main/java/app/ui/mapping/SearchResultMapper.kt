/*
 * Maps address autocomplete items to list rows: headers become label-only rows, favourites,
 * recents and suggestions become tappable address rows through createSearchItem, and add-favourite
 * items become rows that report their favourite type rather than an id. Item kinds not handled
 * here map to null. SearchResultMapper exposes the same mapping in two shapes: one forwards its
 * handlers, turning a null overflow handler into an empty lambda so favourite rows still show an
 * overflow button; the other wraps them so add-favourite taps become ContentAction.CreateFavourite
 * and overflow taps on a favourite row pass the whole favourite on.
 */
package app.ui.mapping

import address.AddressItem
import address.AddressItemHeaderModel
import address.AddressItemSuggestionModel
import address.autocomplete.AddressAutoCompleteAddFavourite
import address.autocomplete.AddressAutoCompleteFavourite
import address.autocomplete.AddressAutoCompleteHeader
import address.autocomplete.AddressAutoCompleteHeaderType
import address.autocomplete.AddressAutoCompleteItem
import address.autocomplete.AddressAutoCompleteRecent
import address.autocomplete.AddressAutoCompleteSuggestion
import android.app.Application
import app.booking.ContentAction
import com.belronex.core.domain.model.favourites.DomainFavourite
import app.ui.components.ActionButton
import message.MessageContent
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import fi.taksitampere.mobile.R
import java.util.UUID

fun toSearchItem(
    context: Application,
    model: AddressAutoCompleteItem,
    onClick: (String) -> Unit,
    onFavouriteTypeSelect: (DomainFavouriteType) -> Unit,
    onMoreClick: (String) -> Unit
): AddressItem? {
    return when (model) {
        is AddressAutoCompleteHeader -> {
            // Header labels come from string resources chosen by the header type.
            val label = when (model.type) {
                AddressAutoCompleteHeaderType.SUGGESTIONS -> context.getString(R.string.addresses_screen_label_suggestions)
                AddressAutoCompleteHeaderType.FAVOURITES -> context.getString(R.string.favourites_label)
                AddressAutoCompleteHeaderType.RECENTS -> context.getString(R.string.recents_label)
            }
            AddressItemHeaderModel(
                cell = MessageContent(title = label)
            )
        }

        is AddressAutoCompleteFavourite -> {
            val favorite = model.favourite
            // Home and work favourites show a fixed localised name, custom ones their own name;
            // the address description goes in the second line.
            val title = when (favorite.type) {
                DomainFavouriteType.HOME -> context.getString(R.string.favourite_display_name_home)
                DomainFavouriteType.WORK -> context.getString(R.string.favourite_display_name_work)
                DomainFavouriteType.CUSTOM -> favorite.name
            }
            // Only favourite rows pass onMoreClick on, and it is never null here, so every
            // favourite row gets an overflow button.
            createSearchItem(
                id = model.id,
                iconRes = R.drawable.ic_bookmark,
                title = title,
                secondaryTitle = favorite.address.description,
                onClick = onClick,
                onMoreClick = onMoreClick
            )
        }

        is AddressAutoCompleteRecent -> {
            // Recents and suggestions differ only in where the address comes from; both show a
            // single line with no overflow action.
            createSearchItem(
                id = model.id,
                iconRes = R.drawable.ic_map_pin,
                title = model.recent.address.description,
                secondaryTitle = null,
                onClick = onClick,
                onMoreClick = null
            )
        }

        is AddressAutoCompleteSuggestion -> {
            createSearchItem(
                id = model.id,
                iconRes = R.drawable.ic_map_pin,
                title = model.address.description,
                secondaryTitle = null,
                onClick = onClick,
                onMoreClick = null
            )
        }

        is AddressAutoCompleteAddFavourite -> {
            // Title, subtitle and row type are each chosen by the same favourite type; custom
            // favourites get no subtitle.
            val title = when (model.type) {
                DomainFavouriteType.HOME -> context.getString(R.string.favourite_empty_state_title_home)
                DomainFavouriteType.WORK -> context.getString(R.string.favourite_empty_state_title_work)
                DomainFavouriteType.CUSTOM -> context.getString(R.string.add_favourite_pick_destination_label)
            }

            val subtitle = when (model.type) {
                DomainFavouriteType.HOME -> context.getString(R.string.favourite_empty_state_subtitle_home)
                DomainFavouriteType.WORK -> context.getString(R.string.favourite_empty_state_subtitle_work)
                DomainFavouriteType.CUSTOM -> null
            }

            // Home and work share the preset type, so only custom favourites are told apart as
            // ADD_CUSTOM.
            val addressType = when (model.type) {
                DomainFavouriteType.HOME, DomainFavouriteType.WORK -> AddressType.ADD_PRESET
                DomainFavouriteType.CUSTOM -> AddressType.ADD_CUSTOM
            }

            // The id is a fresh random UUID on every call, so the same add-favourite item gets a
            // different id each time it is mapped; tapping it calls onFavouriteTypeSelect with the
            // type instead of onClick with an id.
            AddressItemSuggestionModel(
                id = UUID.randomUUID().toString(),
                type = addressType,
                cell = MessageContent(
                    title = title,
                    subtitle = subtitle,
                    startIcon = ActionButton(
                        icon = R.drawable.ic_plus_circle,
                    ),
                    onClick = FavouriteTypeCallback(onFavouriteTypeSelect, model.type)
                )
            )
        }

        else -> null
    }
}

/**
 * Builds an address row of type ADDRESS whose tap and overflow tap both report the same id,
 * letting callers find the item again from that id.
 */
fun createSearchItem(
    id: String,
    iconRes: Int,
    title: String?,
    secondaryTitle: String?,
    onClick: (String) -> Unit,
    onMoreClick: ((String) -> Unit)?,
): AddressItemSuggestionModel {
    // The click lambdas capture the id, so each row carries its own id rather than its position in
    // the list.
    return AddressItemSuggestionModel(
        id = id,
        type = AddressType.ADDRESS,
        cell = MessageContent(
            title = title,
            startIcon = ActionButton(icon = iconRes),
            subtitle = secondaryTitle,
            // The overflow button is only shown when a handler is given
            endIcon = onMoreClick?.let {
                ActionButton(
                    icon = R.drawable.ic_more_vertical,
                    onClick = { onMoreClick(id) }
                )
            },
            onClick = {
                onClick(id)
            }
        )
    )
}

/**
 * The row mapping under the names the address and pickup view models call it by.
 */
object SearchResultMapper {

    /**
     * For the address view model: [handler] gets the tapped row's id, [favourites] the type of an
     * add-favourite row, [actions] (when given) the id of a row whose overflow was tapped.
     */
    fun toSearchItem(
        application: Application,
        item: AddressAutoCompleteItem,
        handler: (String) -> Unit,
        favourites: (DomainFavouriteType) -> Unit,
        actions: ((String) -> Unit)?
    ): AddressItem? = app.ui.mapping.toSearchItem(application, item, handler, favourites, actions ?: {})

    /**
     * For the pickup view model: a tapped row reports its id to [onResultSelected], an
     * add-favourite row asks for a new favourite of its type, and a favourite's overflow hands
     * the favourite to [onFavouriteSelected].
     */
    @JvmName("toPickupSearchItem")
    fun toSearchItem(
        context: Application,
        apiItem: AddressAutoCompleteItem,
        onMoreActionsClicked: (ContentAction.CreateFavourite) -> Unit,
        onFavouriteSelected: (DomainFavourite) -> Unit,
        onResultSelected: (String) -> Unit
    ): AddressItem? = app.ui.mapping.toSearchItem(
        context,
        apiItem,
        onResultSelected,
        { type -> onMoreActionsClicked(ContentAction.CreateFavourite(type)) },
        { _ -> (apiItem as? AddressAutoCompleteFavourite)?.let { onFavouriteSelected(it.favourite) } }
    )
}
