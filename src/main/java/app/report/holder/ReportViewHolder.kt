/*
 * Wraps a LoadingAnimationBinding row, exposing the binding as a public field.
 */
package app.report.holder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LoadingAnimationBinding

class ReportViewHolder (@JvmField val binding: LoadingAnimationBinding) : RecyclerView.ViewHolder(binding.root)
