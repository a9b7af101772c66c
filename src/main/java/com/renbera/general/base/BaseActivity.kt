/*
 * Base for screens pairing a layout with a view binding and a view model. onCreate sets the
 * layout, then finds B's class by reflection and calls its static bind on the layout root, so
 * binding is usable only after super.onCreate. The view model is built lazily on first access
 * through ViewModelProvider with an AndroidViewModelFactory, so it is kept across configuration
 * changes.
 */
package com.renbera.general.base

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import com.renbera.general.AppSetupManager
import com.renbera.general.Aware3Application

import java.lang.reflect.ParameterizedType

/** An activity showing getLayoutRes() bound as B, with a view model of viewModelType. */
abstract class BaseActivity<VM : ViewModel, B : ViewBinding> : AppCompatActivity() {

    abstract fun getLayoutRes(): Int

    abstract var viewModelType: Class<out VM>

    lateinit var binding: B

    val viewModelFactory: ViewModelProvider.Factory by lazy {
        ViewModelProvider.AndroidViewModelFactory(application)
    }

    val viewModel: VM by lazy { ViewModelProvider(this, viewModelFactory)[viewModelType] }

    val appSetupManager: AppSetupManager
        get() = (application as Aware3Application).appSetupManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutRes())
        // The content frame's first child is the root of the layout just set, which bind expects.
        val root = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        @Suppress("UNCHECKED_CAST")
        binding = bindingClass().getMethod("bind", View::class.java).invoke(null, root) as B
    }

    /** B, as the subclass's declaration names it. */
    private fun bindingClass(): Class<*> {
        var subclass: Class<*> = javaClass
        // Climbs to the direct subclass of BaseActivity, whose declaration carries the concrete
        // type arguments; argument 1 is B.
        while (subclass.superclass != BaseActivity::class.java) {
            subclass = subclass.superclass
        }
        return (subclass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<*>
    }

    fun showError(message: String, title: String, buttonText: String, onDismiss: DialogInterface.OnDismissListener) {
        AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(buttonText, null)
                .setOnDismissListener(onDismiss)
                .show()
    }

    /**
     * Labels the button Ok.
     */
    fun showError(message: String, title: String, onDismiss: DialogInterface.OnDismissListener) {
        showError(message, title, "Ok", onDismiss)
    }
}
