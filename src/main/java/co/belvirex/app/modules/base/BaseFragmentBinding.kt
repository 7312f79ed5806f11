package co.belvirex.app.modules.base

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * A fragment that holds its view binding between onCreateView and onDestroyView.
 */
abstract class BaseFragmentBinding<VB : ViewBinding> : Fragment() {

    protected var _binding: VB? = null
    protected val binding: VB
        get() = _binding!!

    protected val baseActivity: BaseToolbarActivity?
        get() = activity as? BaseToolbarActivity

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
