package databinding

/** The binding of activity_profile (the profile's nav host) under the name its activity imports. */
typealias ActivityProfileBinding = app.binding.ActivityProfileBinding
