package app.pickup

/** The delivery chip's step (tracked, then the delivery flow), as DeliveryChipSelectedRef launches it. */
internal suspend fun deliveryChipSelected(viewModel: PickupViewModel) = DeliveryChipSelectedCoroutine(viewModel).invoke()

/** The pair and pay chip's step (tracked, then the pairing flow), as PairingChipSelectedRef launches it. */
internal suspend fun pairingChipSelected(viewModel: PickupViewModel) = PairingChipSelectedCoroutine(viewModel).invoke()

/** The partner delivery chip's step (tracked, then the partner's [url]), as SelectedAddressAction launches it. */
internal suspend fun ixbeRiaChipSelected(viewModel: PickupViewModel, url: String) = IxbeRiaChipSelectedCoroutine(viewModel, url).invoke()
